/*
 * Keeps one floating icon in an application panel window over the current activity, lets the user
 * drag it, and treats a short press as a tap that calls Connector.goFloat. Callers get the
 * singleton, call attach for each activity and remove before leaving it. The shared layout params
 * hold the icon's position. Drags add to them, a longer press animates them to SpecialShapedUtil's
 * end position, and three idle seconds animate them to its hide position at 60% opacity. Touches
 * are ignored while isPlayingAnim is set.
 */
package com.fz.sdk.login.floatview;

import android.animation.Animator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;

import com.fz.sdk.connect.Connector;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class FloatingViewManager implements View.OnTouchListener {
    /**
     * Volatile so the double-checked lazy creation in getFloatingViewManager publishes a fully
     * built instance to other threads.
     */
    private static volatile FloatingViewManager mInstance;

    /**
     * Bound to the main looper. It brings the hide timer's callback and off-thread remove calls
     * onto the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /** Root view and its params */
    private PFloatingView mFloatingView;
    /**
     * Created once and reused across attach calls, so the icon keeps its last position when it
     * moves to another activity.
     */
    private WindowManager.LayoutParams mLayoutParams;

    /**
     * Weak references keep the process-wide singleton from holding a finished activity or its
     * window manager.
     */
    private WeakReference<Activity> mContext;
    private WeakReference<WindowManager> mWindowManager;

    /** Timer for hiding window */
    private Timer timer;
    /** Float width and height */
    private int floatWidth, floatHeight;
    /** Status flags */
    private boolean isHalfHide = false;
    /**
     * Set just before each animation starts and cleared in its end callback. onTouch ignores every
     * event while it is true.
     */
    private boolean isPlayingAnim = false;
    /** Timestamps for click detection */
    private long startTime, endTime;
    /** Last touch position */
    private float startX, startY;

    private FloatingViewManager() {
    }

    private void setParams(final Context context) {
        if (mLayoutParams == null) {
            WindowManager.LayoutParams params =
                    new WindowManager.LayoutParams(
                            WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.WRAP_CONTENT,
                            0, 0, PixelFormat.TRANSPARENT);
            // Not focusable, so keys stay with the activity. Not touch modal, so touches outside
            // the icon reach the windows behind it. No layout limits, so the window may sit partly
            // off screen.
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            // With left/top gravity, x and y are pixel offsets from the top-left corner, and the
            // drag and animation code adds to them directly.
            params.gravity = Gravity.LEFT | Gravity.TOP;

            /** Set start position */
            SpecialShapedUtil.Coordinate coordinate = SpecialShapedUtil.getInstance().computeStartPosition(context);
            params.x = coordinate.x;
            params.y = coordinate.y;

            params.format = PixelFormat.RGBA_8888;
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;

            mLayoutParams = params;
        }
        // The window manager fills in the token of the activity it is added to; a token left
        // from an earlier activity would add the panel to that activity's window.
        mLayoutParams.token = null;
    }

    public void attach(final Activity activity) {
        final WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);

        /** Create Floating Window */
        mContext = new WeakReference<>(activity);
        setParams(activity);

        // The view is built on the first attach or after remove() has cleared it. Otherwise the
        // existing view is reused.
        if (mFloatingView == null) {
            mFloatingView = new PFloatingView(activity);
            mFloatingView.getRootView().setOnTouchListener(this);

            // Width and height are unknown until the first layout pass, so they are read once then
            // and the listener unregisters itself. Until then both stay 0 in the position
            // calculations.
            mFloatingView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mFloatingView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    floatWidth = mFloatingView.getWidth();
                    floatHeight = mFloatingView.getHeight();
                }
            });
        }

        if (windowManager != null) {
            mWindowManager = new WeakReference<>(windowManager);
            windowManager.addView(mFloatingView, mLayoutParams);

            // Replaces any earlier callback. When SpecialShapedUtil invokes it, the icon becomes
            // fully opaque and snaps to its end position.
            SpecialShapedUtil.getInstance().callback = () -> {
                mLayoutParams.alpha = 1f;
                computeFinalPosition();
            };

            // Starts the three-second countdown to the half-hidden state right after the icon is
            // added.
            timeForHide();
        }
    }

    public FloatingViewManager remove() {
        // The view is removed only if it is attached and the window manager is still alive.
        // Otherwise the references stay set. On the main thread it runs at once, so an attach()
        // right after it adds a fresh view.
        Runnable removal = () -> {
            if (mFloatingView == null) return;
            if (ViewCompat.isAttachedToWindow(mFloatingView)) {
                if (mWindowManager != null && mWindowManager.get() != null) {
                    mWindowManager.get().removeView(mFloatingView);
                    mFloatingView = null;
                    mWindowManager = null;
                    // attach() starts the hide countdown again.
                    cancelHideTimer();
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            removal.run();
        } else {
            handler.post(removal);
        }
        return this;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false while an animation runs leaves the event unconsumed, so a drag cannot
        // fight the animator over the layout params.
        if (event == null || isPlayingAnim) return false;

        // Any handled touch stops the pending half hide. Only the long-press path below restarts
        // it, through computeFinalPosition.
        cancelHideTimer();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startTime = System.currentTimeMillis();
                startX = event.getRawX();
                startY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float tmpX = event.getRawX();
                float tmpY = event.getRawY();

                float moveX = tmpX - startX;
                float moveY = tmpY - startY;

                // A delta of 3 px or less is kept, not applied, and adds up over the next events.
                // Start is reset once the icon moves, and the int cast drops the fraction, for
                // example 100.7 is stored as 100.
                if (Math.abs(moveX) > 3 || Math.abs(moveY) > 3) {
                    startX = (int) tmpX;
                    startY = (int) tmpY;
                    mLayoutParams.x += moveX;
                    mLayoutParams.y += moveY;
                    mLayoutParams.alpha = 1;
                    if (mWindowManager != null && mWindowManager.get() != null) {
                        mWindowManager.get().updateViewLayout(mFloatingView, mLayoutParams);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                endTime = System.currentTimeMillis();
                // More than 150 ms from down to up snaps the icon (200 ms: snap). 150 ms or less
                // counts as a tap (100 ms: goFloat), and the distance moved is not checked.
                if ((endTime - startTime) > 150.0) {
                    computeFinalPosition();
                } else {
                    // The tap is dropped if the activity has been collected.
                    if (mContext == null || mContext.get() == null) break;

                    // A tap on a half-hidden icon first restores its normal position in the
                    // params, and then goFloat runs.
                    if (isHalfHide) {
                        resetHide();
                        isHalfHide = false;
                    }
                    Connector.goFloat(mContext.get());
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void computeFinalPosition() {
        // The target comes from SpecialShapedUtil using the current position and the recorded
        // size. x and y are then animated there over 300 ms.
        SpecialShapedUtil.Coordinate coordinate =
                SpecialShapedUtil.getInstance().computeEndPosition(mLayoutParams.x, mLayoutParams.y, floatWidth, floatHeight);

        final ValueAnimator animator = ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofInt("x", mLayoutParams.x, coordinate.x),
                PropertyValuesHolder.ofInt("y", mLayoutParams.y, coordinate.y));
        animator.setDuration(300);

        // With no live window manager the animator is discarded unstarted, and no hide countdown
        // begins.
        if (mWindowManager == null || mWindowManager.get() == null) return;

        isHalfHide = false;

        animator.addUpdateListener(animation -> {
            mLayoutParams.x = (int) animation.getAnimatedValue("x");
            mLayoutParams.y = (int) animation.getAnimatedValue("y");
            // Checked again on each frame, because remove() can clear the window manager while the
            // animation runs.
            if (mWindowManager == null || mWindowManager.get() == null) return;
            mWindowManager.get().updateViewLayout(mFloatingView, mLayoutParams);
        });

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isPlayingAnim = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        isPlayingAnim = true;
        animator.start();
        // The countdown starts together with the snap animation, so its 3000 ms includes the 300
        // ms of movement.
        timeForHide();
    }

    /**
     * Restarts the 3 s countdown. The task runs on the Timer's own thread and hands the check and
     * halfHide to the main thread, where the flags and layout params are changed.
     */
    public void timeForHide() {
        // Cancelling first keeps a single pending task, so each call restarts from three seconds.
        cancelHideTimer();

        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(() -> {
                    // The flag check stops a second half hide from starting on an icon that is
                    // already hidden.
                    if (!isHalfHide) halfHide();
                });
            }
        }, 3000);
    }

    private void cancelHideTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void halfHide() {
        SpecialShapedUtil.Coordinate coordinate =
                SpecialShapedUtil.getInstance().computeHidePosition(mLayoutParams.x, mLayoutParams.y, floatWidth, floatHeight);

        final ValueAnimator animator = ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofInt("x", mLayoutParams.x, coordinate.x),
                PropertyValuesHolder.ofInt("y", mLayoutParams.y, coordinate.y),
                PropertyValuesHolder.ofFloat("alpha", 1f, 0.6f));
        animator.setDuration(300);

        if (mContext == null || mContext.get() == null) return;

        // halfHide is reached on the main thread through the handler post, so runOnUiThread runs
        // this block at once.
        mContext.get().runOnUiThread(() -> {
            if (mWindowManager == null || mWindowManager.get() == null) return;

            isHalfHide = true;

            animator.addUpdateListener(animation -> {
                mLayoutParams.x = (int) animation.getAnimatedValue("x");
                mLayoutParams.y = (int) animation.getAnimatedValue("y");
                // Opacity is animated from 1 to 0.6 alongside the move into the hide position.
                mLayoutParams.alpha = (float) animation.getAnimatedValue("alpha");
                if (mWindowManager == null || mWindowManager.get() == null) return;
                mWindowManager.get().updateViewLayout(mFloatingView, mLayoutParams);
            });

            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    isPlayingAnim = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            isPlayingAnim = true;
            animator.start();
        });
    }

    private void resetHide() {
        // Changes only the params and makes no updateViewLayout call. The window takes these
        // values at the next updateViewLayout, such as the next drag or snap.
        SpecialShapedUtil.Coordinate coordinate =
                SpecialShapedUtil.getInstance().resetNormalPosition(mLayoutParams.x, mLayoutParams.y, floatWidth, floatHeight);
        mLayoutParams.x = coordinate.x;
        mLayoutParams.y = coordinate.y;
        mLayoutParams.alpha = 1;
    }

    public static FloatingViewManager getFloatingViewManager() {
        // The unsynchronized read avoids locking once the instance exists, and the second check
        // inside the lock stops two threads from creating two instances.
        if (mInstance == null) {
            synchronized (FloatingViewManager.class) {
                if (mInstance == null) {
                    mInstance = new FloatingViewManager();
                }
            }
        }
        return mInstance;
    }
}
