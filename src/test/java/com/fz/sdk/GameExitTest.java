/*
 * FzGameSdk.exit must remove the floating ball and clear the stored open id. Back on the game then
 * asks 确定要退出游戏吗？, and confirming ends the process with status 0 and leaves the game finishing.
 */
package com.fz.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import com.dorratia.h5.Harness;
import com.htsd.sdk.utils.SPHelper;
import com.quarivik.api.FzGameSdk;

import org.junit.Test;


public class GameExitTest extends LoggedInGame {

    @Test
    public void exitClearsTheSessionAndBackAsksThenEndsTheProcess() {
        host.waitFor(() -> ball() != null);
        FzGameSdk.exit(game);
        // Runs queued main-looper work before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ball());
        assertEquals("", SPHelper.getInstance(game).getSp("dorratia_open_id", ""));

        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.settle();
        assertTrue(host.texts().contains("确定要退出游戏吗？"));
        Harness.tapEndsProcess(host, "确定");
        assertTrue(game.isFinishing());
    }
}
