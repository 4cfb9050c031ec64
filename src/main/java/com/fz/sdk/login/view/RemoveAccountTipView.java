/*
 * The warning step before account removal, hosted in `FloatMangerActivity`. Back pops this view
 * with updated content. Next swaps this tip for `RemoveAccountView`, so the tip does not stay
 * under the removal screen.
 */
package com.fz.sdk.login.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.fz.sdk.login.FloatMangerActivity;
import com.htsd.sdk.utils.ResourcesUtils;
import com.htsd.sdk.views.BaseView;

public class RemoveAccountTipView extends BaseView {
    private FloatMangerActivity activity;
    private Button cancel;
    private Button nextBt;
    public RemoveAccountTipView(FloatMangerActivity activity) {
        super(activity, ResourcesUtils.getLayoutId(activity, "htsd_remove_account_tip_view"));
        this.activity = activity;
        initView(activity);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void initView(Context context) {
        cancel = findViewById(ResourcesUtils.getId(activity, "htsd_bt_cancellation_back"));
        nextBt = findViewById(ResourcesUtils.getId(activity, "htsd_bt_cancellation_next"));
        cancel.setOnClickListener(this);
        nextBt.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        if(id == ResourcesUtils.getId(activity, "htsd_bt_cancellation_back")) {
            activity.popViewFromStackWithUpdatedContent();

        } else if (id == ResourcesUtils.getId(activity, "htsd_bt_cancellation_next")) {
            // Popping before pushing replaces the tip, so back from the removal screen returns to
            // the view that opened the tip.
            activity.popViewFromStack();
            RemoveAccountView removeAccountView = new RemoveAccountView(activity);
            activity.pushViewToStack(removeAccountView);
        }
    }

    @Override
    public void onBack() {
        activity.onBackPressed();
    }
}
