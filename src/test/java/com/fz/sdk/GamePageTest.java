package com.fz.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quarivik.h5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The signed-in game page: only the game's own pages load in its WebView, which holds the native bridge. */
public class GamePageTest extends LoggedInGame {

    @Test
    public void onlyTheGamesPagesStayInTheWebView() {
        WebView webView = game.findViewById(R.id.webView);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());

        String next = server.baseUrl() + "/game/next.html";
        assertTrue(client.shouldOverrideUrlLoading(webView, next));
        assertEquals(next, gameUrl());

        assertTrue(client.shouldOverrideUrlLoading(webView, "https://elsewhere.example/page"));
        host.settle();
        assertEquals(next, gameUrl());
        assertEquals("https://elsewhere.example/page", host.external.get(host.external.size() - 1).getDataString());

        // No pay app on this phone: the game stays and the player is told.
        shadowOf(game.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(webView, "weixin://wap/pay?prepayid=1"));
        assertEquals(game.getString(R.string.htsd_pay_tip), ShadowToast.getTextOfLatestToast());
    }
}
