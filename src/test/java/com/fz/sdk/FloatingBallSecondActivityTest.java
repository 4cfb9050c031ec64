/*
 * A tap on the ball opens HomeActivity; after FzGameSdk.onResume is called with that activity, the
 * ball must be the topmost window.
 */
package com.fz.sdk;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.quarivik.api.FzGameSdk;
import com.quarivik.core.redpacket.HomeActivity;

import org.junit.Test;

import java.util.List;

public class FloatingBallSecondActivityTest extends LoggedInGame {

    @Test
    public void ballAttachedToASecondActivityShowsOverIt() {
        host.waitFor(() -> ball() != null);
        // A down and an up at the same point with no move make a tap, not a drag.
        touch(ball(), MotionEvent.ACTION_DOWN, 10, 10);
        touch(ball(), MotionEvent.ACTION_UP, 10, 10);
        host.waitFor(() -> host.top() instanceof HomeActivity);
        Activity home = host.top();
        FzGameSdk.onResume(home);
        host.settle();
        List<View> windows = host.windows();
        assertSame(ball(), windows.get(windows.size() - 1));
    }
}
