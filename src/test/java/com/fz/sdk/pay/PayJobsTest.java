/*
 * Runs the pay flow from the game page into PayActivity and on to WeChat or the Alipay page,
 * against a server each test builds. play starts that server, points UrlConst and Request at it,
 * logs in, wraps the SDK listener in a recording proxy and posts ORDER through the page bridge.
 * Tests then pick a method and check the recorded codes, toasts and the result loaded back into
 * the game page. A server subclass overriding paid decides whether the order counts as paid.
 */
package com.fz.sdk.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.dorratia.h5.Harness;
import com.dorratia.h5.MainActivity;
import com.fz.sdk.common.config.UrlConst;
import com.fz.sdk.login.utils.AccountHelper;
import com.quarivik.api.FzGameSdk;
import com.quarivik.api.FzSDKListener;
import com.quarivik.core.redpacket.http.Request;
import com.quarivik.h5.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.Host;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {
    /**
     * Shared with PayGuardTest; the amount 600 is asserted to show as "¥ 6", so it is read in
     * hundredths.
     */
    static final String ORDER = "{\"productId\":\"p60\",\"productName\":\"60钻石\",\"gameOrderNo\":\"G1\",\"amount\":600}";
    private final Host host = new Host();
    /**
     * Codes passed to onPayResult in arrival order; these tests expect 10 when paid, 11 when
     * unpaid or refused and 30 when the Alipay page is closed.
     */
    private final List<Integer> results = new ArrayList<>();
    private StandInServer server;
    private MainActivity game;

    /** A fresh process has no cached account list; Robolectric keeps statics from the test before. */
    @Before
    public void forgetCachedAccounts() throws Exception {
        Field accounts = AccountHelper.class.getDeclaredField("accounts");
        accounts.setAccessible(true);
        accounts.set(null, null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Starts the game on this server, signs in and records the pay codes reaching the game's listener. */
    private void play(StandInServer s, String idNumber) throws Exception {
        // start() returns the running server, which stopServer later stops; both URL holders point
        // at it before the game starts, so the SDK's calls reach it.
        server = s.start();
        UrlConst.url = server.baseUrl();
        Request.INSTANCE.setUrl(server.baseUrl());
        game = Harness.startGame(host);
        // With a null ID number the usual phone login is used; otherwise the real-name step
        // receives that ID, which makes the player adult or minor.
        if (idNumber == null) {
            Harness.loginByPhone(host, server, "13800000001");
        } else {
            loginWithId(idNumber);
        }
        // The proxy is installed after login, so results holds nothing from before the payment.
        Field field = FzGameSdk.class.getDeclaredField("listener");
        field.setAccessible(true);
        Object real = field.get(null);
        FzGameSdk.setSDKListener((FzSDKListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{FzSDKListener.class}, (p, m, args) -> {
                    if (m.getName().equals("onPayResult")) results.add((Integer) args[0]);
                    return m.invoke(real, args);
                }));
        WebView page = game.findViewById(R.id.webView);
        ((MainActivity.JsToClient) shadowOf(page).getJavascriptInterface("android"))
                .postMessage("{\"type\":\"pay\",\"data\":" + ORDER + "}");
        // The pay button is awaited too, since the tests tap it next.
        host.waitFor(() -> host.top() instanceof PayActivity && Harness.view(host, "payButton") != null);
    }

    /** The phone login's real-name step, with this ID number. */
    private void loginWithId(String idNumber) {
        Activity login = host.top();
        Harness.type(host, "phoneEt", "13800000002");
        android.widget.CheckBox agree = Harness.view(host, "regCb");
        // The agreement box is clicked only when unchecked, since clicking a checked box would
        // clear it.
        if (!agree.isChecked()) agree.performClick();
        host.tap("获取验证码");
        host.waitFor(() -> Harness.view(host, "htsd_et_phone_code_code") != null);
        Harness.type(host, "htsd_et_phone_code_code", server.lastSmsCode("13800000002"));
        host.tap("登录");
        host.waitFor(() -> Harness.view(host, "htsd_edt_card") != null);
        Harness.type(host, "htsd_edt_name", "李四");
        Harness.type(host, "htsd_edt_card", idNumber);
        host.tap("提交认证");
        // Waiting for the login activity to be destroyed ensures the game is back on top before
        // play posts the order.
        host.waitFor(() -> login.isDestroyed() && host.top() instanceof MainActivity);
    }

    /** Pays by WeChat, comes back from the pay app and waits, with the clock running, for the order query's result. */
    private void payByWechat() {
        Harness.view(host, "weiXinPalCl").performClick();
        host.tap("立即支付");
        // host.external collects intents sent out of the app; the first must be the WeChat pay
        // link.
        host.waitFor(() -> !host.external.isEmpty());
        Intent toWechat = host.external.get(0);
        assertTrue(toWechat.getDataString(), toWechat.getDataString().startsWith("weixin://wap/pay?"));
        // Delivering RESULT_OK to the top activity acts as the return from the pay app, after
        // which the order query runs.
        shadowOf(host.top()).receiveResult(toWechat, Activity.RESULT_OK, null);
        host.waitFor(() -> {
            // Each check advances the main looper 100 ms so delayed query work runs; the wait ends
            // once a code is recorded and the game is on top.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !results.isEmpty() && host.top() == game;
        });
    }

    private String sentToPage() {
        return shadowOf((WebView) game.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void wechatOrderOfAnAdultIsQueriedAndUnpaidReachesThePage() throws Exception {
        play(new StandInServer(0), null);
        assertTrue(host.texts().containsAll(Arrays.asList("60钻石", "¥ 6", "微信支付", "支付宝支付")));
        payByWechat();
        assertEquals(List.of(11), results);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // An unpaid order gives code 11 to the listener, the failure toast, and code 0 in the
        // ClientToJs call loaded into the page.
        assertEquals("javascript:H0305.prototype.ClientToJs('{\"action\":\"PayResult\",\"param\":{\"code\":0}}')", sentToPage());
    }

    @Test
    public void paidOrderReachesThePageAsSuccess() throws Exception {
        play(new StandInServer(0) {
            @Override
            protected boolean paid(String gameOrderNo) {
                return true;
            }
        }, null);
        // Because paid is overridden to return true, the same WeChat flow must give code 10 to the
        // listener and code 1 to the page.
        payByWechat();
        assertEquals(List.of(10), results);
        assertEquals("javascript:H0305.prototype.ClientToJs('{\"action\":\"PayResult\",\"param\":{\"code\":1}}')", sentToPage());
    }

    @Test
    public void minorsPaymentIsRefusedWithTheServersMessage() throws Exception {
        // The birth year is the current year minus 12, making the player a minor. The server's
        // refusal is shown as a toast, PayActivity stays and no intent leaves the app.
        play(new StandInServer(0), "110101" + (LocalDate.now().getYear() - 12) + "01011234");
        host.tap("立即支付");
        host.waitFor(() -> !results.isEmpty());
        assertEquals(List.of(11), results);
        assertEquals("根据国家防沉迷规定，暂不为未成年人提供充值服务", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof PayActivity);
        assertTrue(host.external.isEmpty());
    }

    @Test
    public void alipayPageOpensTheOrderAndItsCloseButtonCancels() throws Exception {
        play(new StandInServer(0), null);
        // No method is chosen before tapping pay, and the test expects the Alipay page.
        host.tap("立即支付");
        host.waitFor(() -> host.top() instanceof PayWebActivity);
        String url = shadowOf((WebView) Harness.view(host, "htsd_pay_wv")).getLastLoadedUrl();
        String page = "file:///android_asset/web/alipay.html?";
        assertTrue(url, url.startsWith(page));
        // Decoded, the query part is an HTML form that posts to the server's gateway with an order
        // number beginning SI.
        assertTrue(Uri.decode(url.substring(page.length())).startsWith(
                "<form name=\"punchout_form\" method=\"post\" action=\"" + server.baseUrl() + "/alipay/gateway?orderNo=SI"));
        // Opening and closing the asset checks that web/alipay.html exists among the app's assets.
        host.top().getAssets().open("web/alipay.html").close();
        Harness.view(host, "htsd_pay_close").performClick();
        host.settle();
        assertEquals(List.of(30), results);
        assertTrue(host.top() == game);
    }
}
