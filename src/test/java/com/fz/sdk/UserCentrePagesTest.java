/*
 * Opens the user-centre web pages through the openWeb callback. For each one it checks that
 * PrivacyWebActivity loads an address built from the server base, the page name and
 * Global.GAME_PACKAGE_ID.
 */
package com.fz.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.dorratia.h5.Harness;
import com.fz.sdk.common.config.Global;
import com.fz.sdk.common.views.PrivacyWebActivity;
import com.quarivik.core.redpacket.RedPacketApi;

import org.junit.Test;

public class UserCentrePagesTest extends LoggedInGame {

    /**
     * Returns the loaded URL only after closing the page and waiting for the game to be on top
     * again, so each call starts from the same state.
     */
    private String open(int type) {
        RedPacketApi.INSTANCE.getOpenWeb().invoke(type, game);
        host.waitFor(() -> host.top() instanceof PrivacyWebActivity);
        String url = shadowOf((WebView) Harness.view(host, "htsd_wv")).getLastLoadedUrl();
        host.top().finish();
        host.waitFor(() -> host.top() == game);
        return url;
    }

    @Test
    public void agreementPrivacyAndServiceOpenTheAddressesTheServerGave() {
        String page = server.baseUrl() + "/page/";
        int id = Global.GAME_PACKAGE_ID;
        // Types 1, 0 and 2 map to the user-agreement, privacy and service pages respectively.
        assertEquals(page + "user-agreement-" + id, open(1));
        assertEquals(page + "privacy-" + id, open(0));
        assertEquals(page + "service-" + id, open(2));
    }
}
