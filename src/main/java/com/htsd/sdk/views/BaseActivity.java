package com.htsd.sdk.views;

import android.app.Activity;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Shows the top of a stack of BaseViews as its content. Back goes to the view below and finishes
 * the activity past the last one. It never calls the views' onBack, since several of those call
 * onBackPressed.
 */
public class BaseActivity extends Activity {

    private final Deque<BaseView> views = new ArrayDeque<>();

    public void pushViewToStack(BaseView view) {
        views.push(view);
        setContentView(view);
    }

    /**
     * Drops the top view and shows the one below. An emptied stack keeps the screen for the next
     * push.
     */
    public void popViewFromStack() {
        views.poll();
        if (!views.isEmpty()) {
            setContentView(views.peek());
        }
    }

    public void popViewFromStackWithUpdatedContent() {
        popViewFromStack();
        if (views.isEmpty()) {
            finish();
        }
    }

    public void clearStackPop(BaseView view) {
        views.clear();
        pushViewToStack(view);
    }

    public void pushViewAndRemoveNow(BaseView view) {
        views.poll();
        pushViewToStack(view);
    }

    @Override
    public void onBackPressed() {
        popViewFromStackWithUpdatedContent();
    }
}
