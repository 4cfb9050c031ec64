/*
 * Checks two pay messages that must not lead to payment. An order sent before login leaves
 * LoginActivity on top, and a pay message with no data after a phone login leaves the game on top.
 * The server is stopped in finally, so a failing assert still frees it.
 */
package com.fz.sdk.pay;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.dorratia.h5.Harness;
import com.dorratia.h5.MainActivity;
import com.fz.sdk.login.LoginActivity;
import com.quarivik.h5.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Host;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PayGuardTest {

    @Test
    public void payBeforeLoginOrWithoutParamsDoesNothing() throws Exception {
        StandInServer server = Harness.startServer();
        Host host = new Host();
        try {
            MainActivity game = Harness.startGame(host);
            MainActivity.JsToClient page = (MainActivity.JsToClient) shadowOf(
                    (WebView) game.findViewById(R.id.webView)).getJavascriptInterface("android");
            // PayJobsTest.ORDER makes this a complete order, so only the missing login keeps it
            // from opening payment.
            page.postMessage("{\"type\":\"pay\",\"data\":" + PayJobsTest.ORDER + "}");
            host.settle();
            assertTrue(host.describe(), host.top() instanceof LoginActivity);
            Harness.loginByPhone(host, server, "13800000003");
            page.postMessage("{\"type\":\"pay\"}");
            host.settle();
            assertTrue(host.describe(), host.top() == game);
        } finally {
            server.stop();
        }
    }
}
