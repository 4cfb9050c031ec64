package com.htsd.sdk.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * One screen of a BaseActivity. The constructor only inflates the layout; subclasses call
 * initView themselves once their own fields are set.
 */
public abstract class BaseView extends FrameLayout implements View.OnClickListener {

    public BaseView(Context context, int layoutId) {
        super(context);
        LayoutInflater.from(context).inflate(layoutId, this, true);
    }

    protected abstract void initView(Context context);

    public abstract void onBack();
}
