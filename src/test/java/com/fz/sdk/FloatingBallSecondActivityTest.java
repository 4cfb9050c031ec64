package com.fz.sdk;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.quarivik.api.FzGameSdk;
import com.quarivik.core.redpacket.HomeActivity;

import org.junit.Test;

import java.util.List;

public class FloatingBallSecondActivityTest extends LoggedInGame {

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 10, 10, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void ballAttachedToASecondActivityShowsOverIt() {
        host.waitFor(() -> ball() != null);
        touch(ball(), MotionEvent.ACTION_DOWN);
        touch(ball(), MotionEvent.ACTION_UP);
        host.waitFor(() -> host.top() instanceof HomeActivity);
        Activity home = host.top();
        FzGameSdk.onResume(home);
        host.settle();
        List<View> windows = host.windows();
        assertSame(ball(), windows.get(windows.size() - 1));
    }
}
