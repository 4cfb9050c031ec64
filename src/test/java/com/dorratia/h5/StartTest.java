/*
 * Robolectric tests of the first launch against StandInServer. They cover the privacy dialog on
 * SplashActivity, the refusal confirmation and its exit, the coloured agreement links in both
 * dialogs, the update dialog chosen by the update URL the server returns, and the active report.
 * Each test starts a fresh server in startServer and stops it in stopServer. showPrivacy launches
 * the app and waits for 同意; agreeToLogin taps it, answers the phone-state prompt and waits for
 * LoginActivity's phone view.
 */
package com.dorratia.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.fz.sdk.common.views.SplashActivity;
import com.fz.sdk.login.LoginActivity;
import com.quarivik.h5.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.Host;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * This is the exact text of the confirmation shown after 不同意; the tests find that dialog by
     * this string, so it must match the app's wording.
     */
    private static final String CONFIRM = "同意《用户协议》和《隐私政策》后才能继续使用本游戏。";
    private StandInServer server;
    private final Host host = new Host();

    @Before
    public void startServer() throws Exception {
        server = Harness.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void showPrivacy() {
        host.launch();
        host.waitFor(() -> host.find("同意") != null);
    }

    /** Agrees, answers the phone-state prompt, and waits for LoginActivity's phone view. */
    private void agreeToLogin(boolean grant) {
        host.tap("同意");
        host.answerPermissions(grant);
        // Also waits for 获取验证码, so the phone view is ready and not only the activity.
        host.waitFor(() -> host.top() instanceof LoginActivity && host.find("获取验证码") != null);
    }

    @Test
    public void launcherShowsThePrivacyDialog() {
        showPrivacy();
        assertTrue(host.top() instanceof SplashActivity);
        assertNotNull(host.find(host.top().getString(R.string.htsd_privacy_tip)));
        assertNotNull(host.find("不同意"));
    }

    @Test
    public void agreeingGrantsThePermissionAndInitOpensLogin() {
        showPrivacy();
        agreeToLogin(true);
        assertTrue(host.texts().containsAll(List.of("账号登录", "一键注册")));
    }

    @Test
    public void refusingAsksAgainAndExitEndsTheProcess() {
        showPrivacy();
        host.tap("不同意");
        assertNotNull(host.find(CONFIRM));
        host.tap("返回");
        // 返回 closes only the confirmation, which is why 不同意 can be tapped again next.
        assertNull(host.find(CONFIRM));
        host.tap("不同意");
        Harness.tapEndsProcess(host, "退出游戏");
    }

    @Test
    public void privacyLinksCoverTheAgreementTitlesInBothDialogs() {
        showPrivacy();
        TextView tip = (TextView) host.find(host.top().getString(R.string.htsd_privacy_tip));
        host.tap("不同意");
        for (TextView view : List.of(tip, (TextView) host.find(CONFIRM))) {
            Spanned text = (Spanned) view.getText();
            List<String> links = new ArrayList<>();
            for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
                int start = text.getSpanStart(link), end = text.getSpanEnd(link);
                links.add(text.subSequence(start, end).toString());
                // Each link must carry exactly one colour span with the same start and end, so the
                // colour covers exactly the clickable title.
                ForegroundColorSpan[] colours = text.getSpans(start, end, ForegroundColorSpan.class);
                assertEquals(1, colours.length);
                assertEquals(start, text.getSpanStart(colours[0]));
                assertEquals(end, text.getSpanEnd(colours[0]));
            }
            assertEquals(List.of("《用户协议》", "《隐私政策》"), links);
        }
    }

    @Test
    public void anUpdateUrlShowsTheUpdateDialog() {
        server.setUpdate(3, server.baseUrl() + "/page/app.apk", false);
        showPrivacy();
        // The dialog must appear even though phone-state is refused here.
        agreeToLogin(false);
        host.waitFor(() -> host.find("立即更新") != null);
    }

    @Test
    public void anEmptyUpdateUrlShowsNoDialog() {
        server.setUpdate(3, "", false);
        showPrivacy();
        agreeToLogin(true);
        // An absence can't be waited for, so the clock runs one second before checking that no
        // dialog appeared.
        host.settleFor(1000);
        assertNull(host.find("立即更新"));
    }

    @Test
    public void theActiveReportIsSentOncePerInstall() {
        showPrivacy();
        agreeToLogin(true);
        host.waitFor(() -> server.activeReportCount() == 1);
        Activity first = host.top();
        // A second launch gives a new LoginActivity; requiring top != first makes sure it has run
        // before the count is checked again.
        host.launch();
        host.waitFor(() -> host.top() instanceof LoginActivity && host.top() != first
                && host.find("获取验证码") != null);
        host.settleFor(500);
        assertEquals(1, server.activeReportCount());
    }
}
