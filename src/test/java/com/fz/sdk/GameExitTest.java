package com.fz.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import com.htsd.sdk.utils.SPHelper;
import com.quarivik.api.FzGameSdk;

import org.junit.Test;

import java.security.Permission;

public class GameExitTest extends LoggedInGame {

    @Test
    @SuppressWarnings("removal")
    public void exitClearsTheSessionAndBackAsksThenEndsTheProcess() {
        host.waitFor(() -> ball() != null);
        FzGameSdk.exit(game);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ball());
        assertEquals("", SPHelper.getInstance(game).getSp("dorratia_open_id", ""));

        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.settle();
        assertTrue(host.texts().contains("确定要退出游戏吗？"));
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            host.tap("确定");
            fail("the process did not end");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(game.isFinishing());
    }
}
