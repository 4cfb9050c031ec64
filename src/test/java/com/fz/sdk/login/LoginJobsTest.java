/*
 * Runs the login flows end to end against a local server started per test: phone code, account and
 * password, one-click and captcha registration, and auto-login of a saved account. It also covers
 * the real-name check, the minor countdown and token refresh, and calls Checker and AccountHelper
 * directly. start wraps the SDK listener in a proxy that records every onLoginResult and then
 * forwards it, so tests can count results and read the last. assertLoggedIn combines that record
 * with the game's views to confirm a finished login.
 */
package com.fz.sdk.login;

import static android.os.Looper.getMainLooper;
import static com.dorratia.h5.Harness.agree;
import static com.dorratia.h5.Harness.realName;
import static com.dorratia.h5.Harness.type;
import static com.dorratia.h5.Harness.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.dorratia.h5.Harness;
import com.dorratia.h5.MainActivity;
import com.fz.sdk.login.dao.LoginRep;
import com.fz.sdk.login.dialog.RealNameTipDialog;
import com.fz.sdk.login.utils.AccountHelper;
import com.fz.sdk.login.utils.Checker;
import com.htsd.sdk.utils.JsonUtil;
import com.quarivik.api.FzGameSdk;
import com.quarivik.api.FzSDKListener;
import com.quarivik.h5.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.Host;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * Phone number used by the phone and auto-login tests; the server's sent code is looked up by
     * it.
     */
    private static final String PHONE = "13800000001";
    private StandInServer server;
    private final Host host = new Host();
    /**
     * Each entry is the login code and its data joined by one space, as the proxy in start writes
     * them.
     */
    private final List<String> logins = new ArrayList<>();
    private MainActivity game;

    @Before
    public void setUp() throws Exception {
        server = Harness.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts the game and records what the SDK tells its listener about logins. */
    private void start() throws Exception {
        game = Harness.startGame(host);
        // The current listener is read by reflection from FzGameSdk's static field so the proxy
        // can forward to it after setSDKListener replaces it.
        Field field = FzGameSdk.class.getDeclaredField("listener");
        field.setAccessible(true);
        Object listener = field.get(null);
        FzGameSdk.setSDKListener((FzSDKListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{FzSDKListener.class}, (proxy, method, args) -> {
                    // Only onLoginResult is recorded, but every call, this one included, is still
                    // passed on to the previous listener.
                    if (method.getName().equals("onLoginResult")) logins.add(args[0] + " " + args[1]);
                    return method.invoke(listener, args);
                }));
    }

    /** The game got code 4 with the login data and shows its gameUrl instead of the image. */
    private JSONObject assertLoggedIn() throws Exception {
        // Both conditions are awaited together, since the game regaining the top and the result
        // arriving may happen in either order.
        host.waitFor(() -> host.top() == game && !logins.isEmpty());
        String last = logins.get(logins.size() - 1);
        // With an entry such as "4 {...}", the prefix "4 " is the code and substring(2) is the
        // JSON data.
        assertTrue(last, last.startsWith("4 "));
        JSONObject data = new JSONObject(last.substring(2));
        for (String key : new String[]{"openId", "sign", "gameUrl"}) {
            assertFalse(key, data.getString(key).isEmpty());
        }
        assertEquals(1001, data.getInt("gamePackageId"));
        // The timestamp is in seconds and may differ from now by at most 60.
        assertEquals(System.currentTimeMillis() / 1000, data.getLong("timestamp"), 60);
        assertTrue(data.getInt("age") > 0);
        // A finished login hides the image view and shows the web view with the returned gameUrl
        // as its last loaded URL.
        assertEquals(View.INVISIBLE, game.findViewById(R.id.imageView).getVisibility());
        WebView web = game.findViewById(R.id.webView);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(data.getString("gameUrl"), shadowOf(web).getLastLoadedUrl());
        return data;
    }

    private void waitForToast(String text) {
        host.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private void accountLogin(String account, String password) {
        type(host, "htsd_et_login_main_account", account);
        type(host, "htsd_et_login_main_password", password);
        agree(host);
        host.tap("登录");
    }

    private void waitForRealName() {
        host.waitFor(() -> view(host, "htsd_edt_card") != null);
    }

    @Test
    public void phoneLoginTakesTheSentCode() throws Exception {
        start();
        type(host, "phoneEt", PHONE);
        agree(host);
        host.tap("获取验证码");
        host.waitFor(() -> view(host, "htsd_et_phone_code_code") != null);
        String code = server.lastSmsCode(PHONE);
        assertNotNull(code);
        // A code certain to differ from the sent one is tried first: 111111 if the sent code is
        // 000000, otherwise 000000. This way the wrong-code toast is always provoked.
        type(host, "htsd_et_phone_code_code", code.equals("000000") ? "111111" : "000000");
        host.tap("登录");
        waitForToast("验证码错误或已失效");
        type(host, "htsd_et_phone_code_code", code);
        host.tap("登录");
        waitForRealName();
        realName(host, Harness.ADULT_ID);
        JSONObject data = assertLoggedIn();
        assertEquals(data.getString("openId"), AccountHelper.getLastAccount(game).getOpenId());
        assertEquals(PHONE, AccountHelper.getLastAccount(game).getPhone());
    }

    @Test
    public void accountLoginChecksThePassword() throws Exception {
        server.addAccount("player01", "secret1", 30);
        start();
        host.tap("账号登录");
        accountLogin("player01", "secret2");
        waitForToast("账号或密码错误");
        accountLogin("player01", "secret1");
        // The account was added with age 30, so the login data must carry that age and the saved
        // account must keep the password.
        assertEquals(30, assertLoggedIn().getInt("age"));
        assertEquals("secret1", AccountHelper.getLastAccount(game).getAccountPassword());
    }

    @Test
    public void oneClickRegisterShowsTheNewAccount() throws Exception {
        start();
        agree(host);
        host.tap("一键注册");
        host.waitFor(() -> host.find("进入游戏") != null);
        // The new credentials are read from the shown text as two lines of word characters after
        // their labels; the groups are compared with the saved account below.
        Pattern shown = Pattern.compile("账号：(\\w+)\n密码：(\\w+)");
        Matcher m = host.texts().stream().map(shown::matcher).filter(Matcher::matches).findFirst().orElseThrow();
        host.tap("进入游戏");
        waitForRealName();
        realName(host, Harness.ADULT_ID);
        assertLoggedIn();
        LoginRep saved = AccountHelper.getLastAccount(game);
        assertEquals(m.group(1), saved.getAccountCode());
        assertEquals(m.group(2), saved.getAccountPassword());
    }

    @Test
    public void registerWithCaptcha() throws Exception {
        start();
        host.tap("账号登录");
        host.tap("注册账号");
        // The captcha text is typed later, so the test waits until the server has produced one.
        host.waitFor(() -> server.lastCaptchaText() != null);
        agree(host);
        host.tap("注册并登录");
        // Tapping with empty fields first trips the username rule. After that, a 5-character
        // password trips the password rule before the valid values and the captcha are entered.
        waitForToast("账号需为6-20位，且至少包含一个字母");
        type(host, "loginusernameEt", "player02");
        type(host, "loginpasswordEt", "12345");
        type(host, "loginpasswordconfirmEt", "12345");
        host.tap("注册并登录");
        waitForToast("密码需为6-12位");
        type(host, "loginpasswordEt", "secret2");
        type(host, "loginpasswordconfirmEt", "secret2");
        type(host, "imgcodeEt", server.lastCaptchaText());
        host.tap("注册并登录");
        waitForRealName();
        realName(host, Harness.ADULT_ID);
        assertLoggedIn();
        assertEquals("player02", AccountHelper.getLastAccount(game).getAccountCode());
    }

    @Test
    public void autoLoginAfterTwoSeconds() throws Exception {
        start();
        Harness.loginByPhone(host, server, PHONE);
        // Calling login again with the phone account saved brings up the saved-account screen with
        // its switch-account option.
        game.login();
        host.waitFor(() -> host.find("切换账号") != null);
        assertTrue(host.texts().contains(PHONE));
        // Before the clock moves only the first login's result exists; idling the main looper 2
        // seconds lets the pending auto-login finish and add a second.
        host.settle();
        assertEquals(1, logins.size());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertLoggedIn();
        assertEquals(2, logins.size());
    }

    @Test
    public void backOnAutoLoginStopsIt() throws Exception {
        start();
        Harness.loginByPhone(host, server, PHONE);
        game.login();
        host.waitFor(() -> host.find("切换账号") != null);
        // Back is pressed before the 2 seconds pass. Even after the delay and another second, the
        // count must stay at 1.
        host.top().onBackPressed();
        host.settle();
        assertEquals(game, host.top());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        host.settleFor(1000);
        assertEquals(1, logins.size());
    }

    @Test
    public void realNameRefusesABadIdThenLetsAnAdultIn() throws Exception {
        // An account with age 0 stops at the real-name step after login, unlike the age-30 account
        // above.
        server.addAccount("player03", "secret3", 0);
        start();
        host.tap("账号登录");
        accountLogin("player03", "secret3");
        waitForRealName();
        // The date part 19901301 has no valid month, so the ID is refused with a toast.
        realName(host, "110101199013011234");
        waitForToast("请输入正确的身份证号");
        realName(host, Harness.ADULT_ID);
        assertTrue(assertLoggedIn().getInt("age") >= 18);
    }

    @Test
    public void minorGetsTheCountdown() throws Exception {
        server.setMinorPlaySeconds(60);
        server.addAccount("player04", "secret4", 0);
        start();
        host.tap("账号登录");
        accountLogin("player04", "secret4");
        waitForRealName();
        // The middle part is today's date minus ten years in yyyyMMdd form, so the computed age is
        // exactly 10.
        realName(host, "110101" + LocalDate.now().minusYears(10).format(DateTimeFormatter.BASIC_ISO_DATE) + "1234");
        assertEquals(10, assertLoggedIn().getInt("age"));
        assertNull(game.getFragmentManager().findFragmentByTag(RealNameTipDialog.TAG));
        // With the server set to 60 seconds of minor play, the tip dialog must be absent right
        // after login and present once 60 seconds of main-looper time pass.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        host.settle();
        assertNotNull(game.getFragmentManager().findFragmentByTag(RealNameTipDialog.TAG));
    }

    @Test
    public void expiredTokenIsRefreshedAndTheCallRepeated() throws Exception {
        server.stop();
        // The server is restarted with 1500. The 1600 ms sleep below exceeds that value before the
        // real-name call, and afterwards the cached token must differ from the one issued earlier.
        server = Harness.startServer(1500);
        start();
        Harness.enterPhoneCode(host, server, PHONE);
        waitForRealName();
        String issued = AccountHelper.getTokenFormCache(game);
        Thread.sleep(1600);
        realName(host, Harness.ADULT_ID);
        assertLoggedIn();
        assertNotEquals(issued, AccountHelper.getTokenFormCache(game));
    }

    @Test
    public void deadRefreshTokenLeadsBackToPhoneLogin() throws Exception {
        start();
        Harness.loginByPhone(host, server, PHONE);
        // A new server replaces the one that issued the saved account's tokens. Auto-login must
        // then end on the phone form, with the saved token emptied and no second login result.
        server.stop();
        server = Harness.startServer();
        game.login();
        host.waitFor(() -> host.find("切换账号") != null);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        host.waitFor(() -> host.find("获取验证码") != null);
        assertEquals("", AccountHelper.getLastAccount(game).getToken());
        assertEquals(1, logins.size());
    }

    @Test
    public void checkerRules() {
        android.content.Context c = RuntimeEnvironment.getApplication();
        // Usernames pass with 6 characters including a letter; they fail with 5 characters, with
        // digits only, or with 21 characters.
        assertEquals(Checker.IS_OK, Checker.checkUsername("abc123", c));
        assertNotEquals(Checker.IS_OK, Checker.checkUsername("abc12", c));
        assertNotEquals(Checker.IS_OK, Checker.checkUsername("1234567", c));
        assertNotEquals(Checker.IS_OK, Checker.checkUsername("a12345678901234567890", c));
        // A 12-character password passes and 13 fails; ID numbers fail with day 32 or a leading 0,
        // and an empty real name fails.
        assertEquals(Checker.IS_OK, Checker.checkPassword("123456789012", c));
        assertNotEquals(Checker.IS_OK, Checker.checkPassword("1234567890123", c));
        assertEquals(Checker.IS_OK, Checker.checkCard("11010119900101123X", c));
        assertNotEquals(Checker.IS_OK, Checker.checkCard("11010119900132123X", c));
        assertNotEquals(Checker.IS_OK, Checker.checkCard("01010119900101123X", c));
        assertNotEquals(Checker.IS_OK, Checker.checkRealname("", c));
    }

    @Test
    public void savedAccountsKeepTheNewestFirstAndThePassword() {
        android.content.Context c = RuntimeEnvironment.getApplication();
        // Timestamps rise by one per save, so the newest-first order of the three saves is fixed.
        long now = System.currentTimeMillis() / 1000 + 1000;
        AccountHelper.saveOrUpdateAccount(c, rep("a", now, "pa"));
        AccountHelper.saveOrUpdateAccount(c, rep("b", now + 1, "pb"));
        assertEquals("b", AccountHelper.getLastAccount(c).getOpenId());
        int count = AccountHelper.getAllAccount(c).size();
        // Saving "a" again must update rather than add: the count holds, "a" becomes the last
        // account, and its empty password leaves the earlier "pa" in place.
        AccountHelper.saveOrUpdateAccount(c, rep("a", now + 2, ""));
        assertEquals(count, AccountHelper.getAllAccount(c).size());
        assertEquals("a", AccountHelper.getLastAccount(c).getOpenId());
        assertEquals("pa", AccountHelper.getLastAccount(c).getAccountPassword());
    }

    private static LoginRep rep(String openId, long timestamp, String password) {
        // Parses the same response shape the SDK reads, with only openId, timestamp and
        // accountPassword set.
        return JsonUtil.parseJSonObjectNotShortName(LoginRep.class, "{\"code\":1,\"data\":{\"openId\":\"" + openId
                + "\",\"timestamp\":" + timestamp + ",\"accountPassword\":\"" + password + "\"}}");
    }
}
