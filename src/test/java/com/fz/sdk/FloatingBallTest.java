/*
 * Follows the floating ball over the game. It shows while the game is on top and is gone while the
 * HomeActivity opened by a tap covers it. It returns when that activity finishes. A drag moves it
 * by exactly the finger's offset, and after release it ends somewhere else.
 */
package com.fz.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.quarivik.core.redpacket.HomeActivity;

import org.junit.Test;

import java.time.Duration;

public class FloatingBallTest extends LoggedInGame {

    private static WindowManager.LayoutParams at(View ball) {
        return (WindowManager.LayoutParams) ball.getLayoutParams();
    }

    @Test
    public void ballShowsWhileTheGameIsResumedTapOpensTheUserCentreAndDragMovesIt() throws Exception {
        host.waitFor(() -> ball() != null);
        View ball = ball();
        touch(ball, MotionEvent.ACTION_DOWN, 10, 10);
        touch(ball, MotionEvent.ACTION_UP, 10, 10);
        host.waitFor(() -> host.top() instanceof HomeActivity);
        assertNull(ball());

        host.top().finish();
        host.waitFor(() -> host.top() == game && ball() != null);
        ball = ball();
        int x = at(ball).x;
        int y = at(ball).y;
        touch(ball, MotionEvent.ACTION_DOWN, 10, 10);
        touch(ball, MotionEvent.ACTION_MOVE, 60, 90);
        // Moving from (10,10) to (60,90) is an offset of 50,80, so x and y must grow by exactly
        // that.
        assertEquals(x + 50, at(ball).x);
        assertEquals(y + 80, at(ball).y);
        Thread.sleep(200);
        touch(ball, MotionEvent.ACTION_UP, 60, 90);
        // Runs one second of main-looper time so any movement posted after release completes; x
        // must then differ from the dragged spot and no activity may have opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        host.settle();
        assertSame(game, host.top());
        assertNotEquals(x + 50, at(ball).x);
    }
}
