/*
 * Pausing and resuming back to back must leave a floating ball shown, and as a different view from
 * the one before.
 */
package com.fz.sdk;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import android.view.View;

import com.quarivik.api.FzGameSdk;

import org.junit.Test;

public class FloatingBallPauseResumeTest extends LoggedInGame {

    @Test
    public void pauseAndResumeBackToBackShowTheBallAgain() {
        host.waitFor(() -> ball() != null);
        View before = ball();
        FzGameSdk.onPause(game);
        FzGameSdk.onResume(game);
        // settle lets posted work run before the ball is checked.
        host.settle();
        assertNotNull(ball());
        assertNotSame(before, ball());
    }
}
