/*
 * Checks the change-account callback on a logged-in game. It must remove the floating ball, return
 * to LoginActivity, blank the game page and empty the stored open id and token.
 */
package com.fz.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fz.sdk.login.LoginActivity;
import com.htsd.sdk.utils.SPHelper;
import com.quarivik.core.redpacket.RedPacketApi;

import org.junit.Test;

public class SwitchAccountTest extends LoggedInGame {

    @Test
    public void switchAccountClearsTheSessionRemovesTheBallAndAsksForLogin() {
        host.waitFor(() -> ball() != null);
        RedPacketApi.INSTANCE.getChangeAccount().invoke();
        // Idling the main looper runs the work posted by the callback, so the ball can be asserted
        // gone before any waiting.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ball());
        host.waitFor(() -> host.top() instanceof LoginActivity);
        assertEquals("about:blank", gameUrl());
        assertEquals("", SPHelper.getInstance(game).getSp("dorratia_open_id", ""));
        assertEquals("", SPHelper.getInstance(game).getSp("dorratia_token", ""));
    }
}
