/*
 * Drives the login screen's problem dialog against a local server that is started and stopped
 * around each test. Each test sets the service address the server reports. openProblemDialog then
 * starts the game, waits for Global to hold that address and a QR code, taps through the dialog
 * and checks its three rows. With an empty address the QR image must show while LoginActivity
 * stays on top. With an address, PrivacyWebActivity must load it.
 */
package com.fz.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.dorratia.h5.Harness;
import com.fz.sdk.common.config.Global;
import com.fz.sdk.common.views.PrivacyWebActivity;
import com.fz.sdk.login.LoginActivity;
import com.htsd.sdk.utils.ResourcesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.Host;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ProblemDialogTest {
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

    private void openProblemDialog(String serviceUrl) {
        Harness.startGame(host);
        // Waiting on the exact expected address, not just any value, ties the dialog's content to
        // this test's server setting, and the QR bitmap must exist before the dialog is opened.
        host.waitFor(() -> serviceUrl.equals(Global.serviceUrl) && Global.serviceQrCode != null);
        host.tap("登录遇到问题");
        assertTrue(host.texts().containsAll(List.of("用户协议", "隐私政策", "联系客服")));
        host.tap("联系客服");
    }

    @Test
    public void problemDialogOpensFromTheLoginScreenAndShowsTheQrCodeWithoutAServiceAddress() {
        server.setServiceUrl("");
        openProblemDialog("");
        int qr = ResourcesUtils.getId(host.top(), "htsd_iv_customer_service_qrcode");
        // The QR view id is looked up in every window the host reports, and the first shown match
        // is taken, so a hidden view with the same id is skipped.
        ImageView code = (ImageView) host.windows().stream().map(w -> w.<View>findViewById(qr))
                .filter(v -> v != null && v.isShown()).findFirst().orElseThrow();
        // assertSame requires the ImageView to display the very bitmap object held in
        // Global.serviceQrCode, not an equal copy.
        assertSame(Global.serviceQrCode, ((BitmapDrawable) code.getDrawable()).getBitmap());
        assertTrue(host.top() instanceof LoginActivity);
    }

    @Test
    public void serviceRowOpensTheServicePageWhenTheServerGaveOne() {
        server.setServiceUrl(server.baseUrl() + "/page/help");
        openProblemDialog(server.baseUrl() + "/page/help");
        host.waitFor(() -> host.top() instanceof PrivacyWebActivity);
        assertEquals(server.baseUrl() + "/page/help", shadowOf((WebView) Harness.view(host, "htsd_wv")).getLastLoadedUrl());
    }
}
