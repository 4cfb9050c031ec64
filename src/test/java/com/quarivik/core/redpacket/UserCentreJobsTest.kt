/*
 * Runs the red-packet user centre end to end against a local test server. A base class sets up the
 * API hooks and a signed-in player before each test. Each test opens screens through Host, waits
 * for texts to appear, taps by text, and checks balances, toasts, the clipboard, recorded hook
 * names or activity state. Server state can also be changed directly over HTTP through post, so a
 * test can make the data on screen stale, as another session would.
 */
package com.quarivik.core.redpacket

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextSwitcher
import android.widget.TextView
import com.fz.sdk.connect.Connector
import com.quarivik.core.redpacket.http.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.Host
import standin.StandInServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

// The user centre as the SDK opens it: RedPacketApi filled the way Connector fills it, then HomeActivity.
abstract class UserCentreScreen {
    protected lateinit var server: StandInServer
    protected val host = Host()
    protected val hooks = mutableListOf<String>()
    protected lateinit var game: Activity

    @Before
    fun fill() {
        // Port 0 lets the server pick a free port, and Request.url must point at it before any
        // screen makes a request.
        server = StandInServer(0).start()
        Request.url = server.baseUrl()
        game = Robolectric.buildActivity(Activity::class.java).setup().get()
        RedPacketApi.gamePackageId = 1001
        RedPacketApi.isTest = false
        // Each hook only records its name, with the web type appended, so tests can assert on the
        // order of calls.
        RedPacketApi.openWeb = { type, _ -> hooks += "web$type" }
        RedPacketApi.changeAccount = { hooks += "changeAccount" }
        RedPacketApi.changePassword = { hooks += "changePassword" }
        RedPacketApi.bindPhone = { hooks += "bindPhone" }
        RedPacketApi.logout = { hooks += "logout" }
        // Login comes before the enter-server report, which is given the game activity built
        // above. Later screens show the role values given here, such as role r1 named 勇者.
        Connector.loginSuccess("o1", 1, "null", "玩家一号", "tk1")
        Connector.report(game, "enterServer", "r1", "勇者", 30, "s1")
    }

    @After
    fun stop() = server.stop()

    protected fun home() = host.start(Intent(game, HomeActivity::class.java)) as HomeActivity

    /**
     * Walks every window Host tracks and collects the views with this id. A hidden view is skipped
     * together with its whole subtree, so views on hidden pages are left out.
     */
    protected fun shown(id: Int): List<View> {
        val out = mutableListOf<View>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v.id == id) out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        host.windows().forEach(::walk)
        return out
    }

    protected fun text(id: Int) = (shown(id).first() as TextView).text.toString()

    /**
     * Clicks a navigation item on the top activity, then lets pending work settle before the
     * caller inspects the new tab.
     */
    protected fun tabTo(item: Int) {
        host.top()!!.findViewById<View>(item)!!.performClick()
        host.settle()
    }

    protected fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** Another session of the same account, straight to the red-packet API. */
    protected fun post(path: String, body: String): String {
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { it.write(body.toByteArray()) }
        return c.inputStream.use { String(it.readBytes()) }
    }

    /**
     * Claims a packet from outside the UI, so the screens load a balance the UI itself never
     * earned.
     */
    protected fun claimElsewhere(aid: Int, sn: Int) =
        post("/sdk/red/apply/receive", """{"openId":"o1","roleId":"r1","aid":$aid,"sn":$sn}""")

    /** With 2元 claimed and WeChat bound, opens the withdraw tiers from the mine tab. */
    protected fun openWithdrawTiers() {
        claimElsewhere(101, 1002)
        server.bindWechat("o1")
        home()
        tabTo(R.id.navigation_mine)
        host.waitFor { host.find("活动红包：") != null }
        host.tap("提现")
        host.waitFor { host.find("￥5") != null }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class UserCentreJobsTest : UserCentreScreen() {

    @Test
    fun gameTabListsClaimsCountsDownAndCopies() {
        home()
        host.waitFor { host.find("领取") != null }
        // The list is expected to show the packet kinds, the new-user packet, and the role name
        // and id reported at setup.
        assertTrue(host.texts().containsAll(listOf("等级红包", "充值红包", "召唤红包", "新用户专享1元红包", "勇者", "UID：r1")))

        val left = text(R.id.ark_game_bonus_tv_remind_time)
        // Two seconds of main-looper time must change the countdown text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNotEquals(left, text(R.id.ark_game_bonus_tv_remind_time))

        host.tap("复制")
        val clip = (game.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("r1", clip.getItemAt(0).text)

        val claimed = host.texts().count { it == "已领取" }
        host.tap("领取")
        host.waitFor { host.find("跳过") != null }
        // Claiming plays an animation with a skip button and moves exactly one more button into
        // the claimed state.
        assertEquals(claimed + 1, host.texts().count { it == "已领取" })
    }

    @Test
    fun mineTabShowsBalancesAndWithdraws() {
        claimElsewhere(101, 1002)
        server.bindWechat("o1")
        home()
        tabTo(R.id.navigation_mine)
        host.waitFor { host.find("活动红包：") != null }
        // Two balances are expected: 2 from the claim made elsewhere, and 15 in the second
        // balance.
        assertEquals(listOf("2", "15"), shown(R.id.ark_balance_tv_sum).map { (it as TextView).text.toString() })

        host.tap("提现")
        host.waitFor { host.find("￥5") != null }
        assertTrue(host.texts().containsAll(listOf("￥0.3", "￥1", "当前余额：2元，请选择要提现的金额：")))
        host.tap("￥1")
        host.tap("立即提现")
        // Withdrawing the ￥1 tier takes the balance from 2 to 1, shows a success toast and adds a
        // -1元 record.
        host.waitFor { host.find("当前余额：1元，请选择要提现的金额：") != null }
        assertEquals("提现成功!", toast())
        host.waitFor { host.find("-1元") != null }

        // The remaining 1 is withdrawn by another session, so the balance on screen is stale and
        // the next attempt from it ends in an insufficient-balance toast.
        post("/sdk/red/apply/withdraw", """{"openId":"o1","roleId":"r1","aid":101,"sn":2}""")
        host.tap("立即提现")
        host.waitFor { toast() == "余额不足，无法提现1.0元" }

        // Closing the tier page returns to the mine tab, and the second withdraw button opens the
        // page where an amount is typed.
        shown(R.id.ark_head_tv_close).last().performClick()
        host.waitFor { host.find("活动红包：") != null }
        shown(R.id.ark_balance_bt_withdraw)[1].performClick()
        host.waitFor { host.find("当前余额：15.0元，请输入提现金额：") != null }
        (shown(R.id.ark_dividend_et_amount).first() as EditText).setText("5")
        host.tap("立即提现")
        host.waitFor { host.find("当前余额：10.0元，请输入提现金额：") != null }
        assertEquals("提现成功！", toast())
        (shown(R.id.ark_dividend_et_amount).first() as EditText).setText("1.15")
        host.tap("立即提现")
        // 10.0 minus 1.15 leaves 8.85, so two-place amounts are accepted and subtracted exactly.
        host.waitFor { host.find("当前余额：8.85元，请输入提现金额：") != null }
    }

    @Test
    fun withdrawingTheWholeBalanceKeepsOneTierChosenAndShowsTheZeroPage() {
        openWithdrawTiers()
        host.tap("￥1")
        host.tap("立即提现")
        host.waitFor { host.find("当前余额：1元，请选择要提现的金额：") != null }

        host.tap("￥0.3")
        // Tapping ￥0.3 moves the choice off ￥1, whose text goes back to black. Withdrawing ￥1 from
        // a balance of 1 then shows the zero page.
        assertEquals(game.getColor(R.color.ark_black), (host.find("￥1") as TextView).currentTextColor)
        host.tap("￥1")
        host.tap("立即提现")
        host.waitFor { host.find("当前余额为0，暂无可提现金额") != null }
    }

    @Test
    fun bonusMarqueeStopsWithItsPage() {
        home()
        host.waitFor { host.find("领取") != null }
        val marquee = shown(R.id.ark_game_bonus_tv_marquee).first() as TextSwitcher
        shown(R.id.ark_game_iv_close).first().performClick()
        host.settle()
        val line = (marquee.currentView as TextView).text.toString()
        // Once the page is closed, seven seconds pass with no change to the marquee, so it stopped
        // along with its page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        assertEquals(line, (marquee.currentView as TextView).text.toString())
    }

    @Test
    fun recreatedHomeStillOpensMineScreens() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(game, HomeActivity::class.java)).setup()
        home.get().findViewById<View>(R.id.navigation_mine)!!.performClick()
        host.waitFor { host.find("个人设置") != null }
        // After recreation with the mine tab open, the settings screens must still open.
        home.recreate()
        host.waitFor { host.find("个人设置") != null }
        host.tap("个人设置")
        host.waitFor { host.find("修改密码") != null }
    }

    @Test
    fun mineTabComesBackAfterProcessDeath() {
        val intent = Intent(game, HomeActivity::class.java)
        val first = Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        first.get().findViewById<View>(R.id.navigation_mine)!!.performClick()
        host.waitFor { host.find("个人设置") != null }
        val saved = Bundle()
        // The saved state goes through a Parcel and is read back before the new activity is set
        // up, as after process death, so everything saved must survive parceling.
        first.pause().saveInstanceState(saved).stop().destroy()
        val parcel = Parcel.obtain()
        parcel.writeBundle(saved)
        parcel.setDataPosition(0)
        Robolectric.buildActivity(HomeActivity::class.java, intent).setup(parcel.readBundle(javaClass.classLoader))
        host.waitFor { host.find("个人设置") != null }
    }

    @Test
    fun homeRecreatedWithItsRuleDialogOpenLoadsAgain() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(game, HomeActivity::class.java)).setup()
        host.waitFor { host.find("活动规则") != null }
        host.tap("活动规则")
        host.waitFor { host.find("红包活动规则") != null }
        // Recreating while the rules dialog is open must load the game tab again.
        home.recreate()
        host.waitFor { host.find("领取") != null }
    }

    private fun openSettings() {
        home()
        tabTo(R.id.navigation_mine)
        host.waitFor { host.find("个人设置") != null }
        host.tap("个人设置")
        host.waitFor { host.find("修改密码") != null }
    }

    @Test
    fun settingsRowsCallTheirHooks() {
        openSettings()
        for (row in listOf("修改密码", "联系客服", "用户协议", "隐私协议", "手机号")) host.tap(row)
        // The rows call their hooks in this order, and the web rows pass types 2, 1 and 0.
        assertEquals(listOf("changePassword", "web2", "web1", "web0", "bindPhone"), hooks)
        host.tap("注销账号")
        assertEquals("logout", hooks.last())
        // Logging out leaves no centre activity open.
        assertTrue(host.top() == null)

        openSettings()
        host.tap("切换账号")
        assertEquals("changeAccount", hooks.last())
        // Switching account clears the stored open id and also closes the centre.
        assertEquals("", RedPacketApi.openId)
        assertTrue(host.top() == null)
    }

    @Test
    fun dominatePageSwitchesToMineAndOpensItsRule() {
        val home = home()
        tabTo(R.id.navigation_dominate)
        val bridge = shadowOf(shown(R.id.ark_dominate_wv).first() as WebView).getJavascriptInterface("redPacket")
        val post = bridge.javaClass.getMethod("postMessage", String::class.java).apply { isAccessible = true }
        // Calls the page's bridge on a separate thread and waits for it, as a WebView calls
        // JavaScript interfaces off the main thread.
        fun page(cmd: String) = Thread { post.invoke(bridge, cmd) }.apply { start(); join() }

        // A JSON message with a title and HTML content opens a rule dialog that shows the text
        // without markup.
        page("""{"title":"霸主规则","content":"<p>每日结算分红</p>"}""")
        host.waitFor { host.find("霸主规则") != null }
        assertTrue(host.texts().any { it.trim() == "每日结算分红" })

        // The plain command moves the pager to page 3, where the mine balances load.
        page("overlord")
        host.waitFor { home.viewPager.currentItem == 3 && host.find("活动红包：") != null }
    }

    @Test
    fun newUserDialogShowsItsAmountAndOpensHome() {
        // Reporting a newly created role raises the new-user dialog with an amount of 1, and
        // claiming it opens HomeActivity.
        Connector.report(game, "create_role", "r2", "新角色", 1, "s1")
        host.waitFor { host.find("新用户专享红包") != null }
        assertEquals("1", text(R.id.ark_red_packet_dialog_tv_amount))
        host.tap("领取")
        host.waitFor { host.top() is HomeActivity }
    }
}
