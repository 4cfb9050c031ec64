/*
 * Checks the rules behind red-packet requirement texts, claim buttons and withdrawal limits. It
 * reuses the signed-in setup and local server from UserCentreScreen. Requirement sentences are
 * checked directly on RedPacketItem values, and the rest through the live game and mine tabs.
 */
package com.quarivik.core.redpacket

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quarivik.core.redpacket.common.Global
import com.quarivik.core.redpacket.data.GameRedPacketExtended.toRequireString
import com.quarivik.core.redpacket.data.RedPacketItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class UserCentreRulesTest : UserCentreScreen() {

    /**
     * Only these five arguments vary, and every other constructor argument is fixed.
     */
    private fun item(rd: Int, cl: Int, rl: Int, cu: Int, am: Int) =
        RedPacketItem(1, 1, "", 0, rd, cl, rl, 0, cu, 1, am, "")

    @Test
    fun requireSentencesDropZeroTermsButSummonAlwaysStatesItsCap() {
        // Terms given as 0 are left out of the sentence. Type 8 still states its cap, even when it
        // is 0, and type 9 gives an empty sentence.
        assertEquals("注册7天内，可领取5元额度红包", item(7, 0, 0, 0, 5).toRequireString(1))
        assertEquals("注册7天内充值达到30元，且达到20等级，可领取10元额度红包", item(7, 30, 20, 0, 10).toRequireString(3))
        assertEquals("注册后第3天登录", item(3, 0, 0, 0, 0).toRequireString(6))
        assertEquals("注册7天内，可领取最高0元额度红包（随机红包）", item(7, 0, 0, 0, 0).toRequireString(8))
        assertEquals("", item(7, 0, 0, 0, 5).toRequireString(9))
    }

    private fun packetButton(pos: Int): TextView {
        val list = shown(R.id.ark_game_packet_list).first() as RecyclerView
        // Scrolling first makes the list bind a holder at pos, and settle lets layout finish
        // before the holder is looked up.
        list.scrollToPosition(pos)
        host.settle()
        return list.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<TextView>(R.id.ark_game_packet_item_get)!!
    }

    @Test
    fun claimButtonsFollowStateAndTheServersAnswer() {
        home()
        host.waitFor { host.find("领取") != null }
        assertEquals("待完成", packetButton(3).text)

        claimElsewhere(101, 1001)
        packetButton(0).performClick()
        // The packet was already claimed elsewhere, so the server's refusal gives a failure toast
        // and the button stays claimable.
        host.waitFor { toast() == "领取失败" }
        assertEquals("领取", packetButton(0).text)

        packetButton(2).performClick()
        host.waitFor { host.find("恭喜获得实物奖励，请联系客服领取") != null }
        host.tap("取消")
        // After the dialog is cancelled and the button is tapped again, the only recorded hook is
        // the web call with type 2.
        packetButton(2).performClick()
        assertEquals(listOf("web2"), hooks)

        host.tap("充值红包")
        host.waitFor { packetButton(2).text == "已过期" }
        host.tap("召唤红包")
        host.waitFor { host.find("注册7天内召唤次数达到10次，可领取最高8元额度红包（随机红包）") != null }
        packetButton(0).performClick()
        host.waitFor { host.find("跳过") != null }
        val amount = host.find("跳过")!!.rootView.findViewById<TextView>(R.id.ark_get_anim_amount)!!.text.toString()
        assertTrue(amount, amount.matches(Regex("\\d+(\\.\\d+)?元")))
        // A random packet pays some amount, but not its cap of 8.
        assertNotEquals("8元", amount)
        assertEquals("已领取", packetButton(0).text)
    }

    @Test
    fun withdrawGuardsTiersAndBalanceBeforeAsking() {
        openWithdrawTiers()
        host.tap("立即提现")
        // The screen answers with a toast both when no tier is chosen and when ￥5 exceeds the
        // balance of 2.
        assertEquals("请选择提现档位后再继续操作", toast())
        host.tap("￥5")
        assertEquals("每个账号一共可提现3次", text(R.id.ark_amount_list_tv_times))
        host.tap("立即提现")
        assertEquals("红包余额不足", toast())
        host.tap("￥1")
        assertEquals("不限次数", text(R.id.ark_amount_list_tv_times))

        shown(R.id.ark_head_tv_close).last().performClick()
        host.waitFor { host.find("活动红包：") != null }
        shown(R.id.ark_balance_bt_withdraw)[1].performClick()
        host.waitFor { host.find("立即提现") != null }
        val field = shown(R.id.ark_dividend_et_amount).first() as EditText
        field.setText("0.1")
        // Typed amounts are clamped into a range: 0.1 rises to 0.3, and 600 falls to 500.
        assertEquals("0.3", field.text.toString())
        field.setText("600")
        assertEquals("500", field.text.toString())
        host.tap("立即提现")
        assertEquals("余额不足。", toast())
    }

    @Test
    fun unboundWechatIsAskedToBindBeforeWithdrawing() {
        home()
        tabTo(R.id.navigation_mine)
        // With no bound account on the server, the mine tab shows the unbound state, and
        // withdrawing asks for a payout method before showing the bind code from Global.
        host.waitFor { host.find("收款微信未绑定") != null }
        host.tap("提现")
        host.waitFor { host.find("请选择收款方式") != null }
        host.tap("微信")
        host.waitFor { host.find("绑定码： ${Global.wxBindCode}") != null }
        assertTrue(host.find("公众号： 趣玩游戏福利") != null)
    }
}
