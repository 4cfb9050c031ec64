/*
 * Base for tests that need a signed-in game. Before each test it starts StandInServer, launches
 * the game and calls signIn, which logs in by phone unless a subclass overrides it; the server
 * stops after each test. Helpers read the WebView's last loaded URL, find the floating ball among
 * the host's windows, send touches and fill the SMS form.
 */
package com.fz.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.dorratia.h5.Harness;
import com.dorratia.h5.MainActivity;
import com.fz.sdk.login.floatview.PFloatingView;
import com.quarivik.h5.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Host;
import standin.StandInServer;

/** A game signed in by phone on the stand-in. The SDK keeps its session in statics: one test a class. */
@RunWith(RobolectricTestRunner.class)
public abstract class LoggedInGame {
    static final String PHONE = "13800000001";
    StandInServer server;
    final Host host = new Host();
    MainActivity game;

    @Before
    public void login() throws Exception {
        server = Harness.startServer();
        game = Harness.startGame(host);
        signIn();
    }

    void signIn() {
        Harness.loginByPhone(host, server, PHONE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    String gameUrl() {
        return shadowOf((WebView) game.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /**
     * Null when no PFloatingView window is attached; the first one when there are several.
     */
    View ball() {
        return host.windows().stream().filter(w -> w instanceof PFloatingView).findFirst().orElse(null);
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now; the event is recycled after dispatch because
        // MotionEvent objects are pooled.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Sends the code to this phone from the open SMS form and enters it (wrong when asked). */
    void enterSmsCode(String phone, boolean wrong) {
        Harness.type(host, "htsd_et_bind_phone_phone", phone);
        host.tap("获取验证码");
        host.waitFor(() -> server.lastSmsCode(phone) != null);
        String code = server.lastSmsCode(phone);
        // A wrong code drops the first digit and appends x, e.g. 123456 becomes 23456x, so it
        // keeps its length but never matches.
        Harness.type(host, "htsd_et_bind_phone_code", wrong ? code.substring(1) + "x" : code);
    }
}
