/*
 * Exercises the view stack of BaseActivity, where each pushed BaseView becomes the only child of
 * the content frame and going back reveals the view below it. Views are built from the base
 * library's loading layout, and their back is wired to onBackPressed, so a view's own back and the
 * activity's back take the same path. The tests check which view is shown and whether the activity
 * starts finishing once the stack runs out.
 */
package com.htsd.sdk.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.htsd.sdk.utils.ResourcesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseActivityTest {

    private BaseActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    private BaseView view() {
        return new BaseView(activity, ResourcesUtils.getLayoutId(activity, "ark_loading")) {
            @Override
            protected void initView(Context context) {
            }

            @Override
            public void onBack() {
                activity.onBackPressed();
            }

            @Override
            public void onClick(View v) {
            }
        };
    }

    private View shown() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Exactly one child is expected, because pushing replaces what is on screen rather than
        // stacking views there.
        assertEquals(1, content.getChildCount());
        return content.getChildAt(0);
    }

    @Test
    public void backWalksDownTheStackAndFinishesPastTheLast() {
        BaseView first = view();
        BaseView second = view();
        BaseView third = view();
        activity.pushViewToStack(first);
        activity.pushViewToStack(second);
        assertSame(second, shown());
        // The third view takes the second's place in the stack, so going back from it skips
        // straight to the first.
        activity.pushViewAndRemoveNow(third);
        assertSame(third, shown());

        third.onBack();
        assertSame(first, shown());
        assertFalse(activity.isFinishing());
        activity.popViewFromStackWithUpdatedContent();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void popThenPushOnOneViewStackKeepsActivity() {
        activity.pushViewToStack(view());
        // Popping the only view must not finish the activity, because a push can still follow.
        activity.popViewFromStack();
        BaseView next = view();
        activity.pushViewToStack(next);
        assertSame(next, shown());
        assertFalse(activity.isFinishing());

        BaseView only = view();
        // The stack is emptied and left holding just this view, so a single back finishes the
        // activity.
        activity.clearStackPop(only);
        assertSame(only, shown());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
