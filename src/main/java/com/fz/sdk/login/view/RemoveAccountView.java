/*
 * The final account-removal confirmation, usable in any `BaseActivity`: the cancellation button
 * calls `Login.removeAccount`, and the back button pops this view with updated content.
 */
package com.fz.sdk.login.view;

import android.content.Context;
import android.view.View;

import com.fz.sdk.login.process.Login;
import com.htsd.sdk.utils.ResourcesUtils;
import com.htsd.sdk.views.BaseActivity;
import com.htsd.sdk.views.BaseView;

public class RemoveAccountView extends BaseView {

    private static final String TAG = "RemoveAccountView";
    private BaseActivity activity;
    public RemoveAccountView(BaseActivity activity) {
        super(activity, ResourcesUtils.getLayoutId(activity, "htsd_remove_account_view"));
        this.activity = activity;
        initView(activity);
    }

    @Override
    protected void initView(Context context) {
        // Both buttons are wired through one-off lookups and not kept as fields; `onClick` tells
        // them apart by id.
        findViewById(ResourcesUtils.getId(activity, "htsd_tv_cancellation_cancellation")).setOnClickListener(this);
        findViewById(ResourcesUtils.getId(activity, "htsd_tv_cancellation_confirm_back")).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == ResourcesUtils.getId(activity, "htsd_tv_cancellation_cancellation") ) {
            //注销账户
            Login.getInstance().removeAccount(activity);
        } else if (id == ResourcesUtils.getId(activity, "htsd_tv_cancellation_confirm_back")) {
            activity.popViewFromStackWithUpdatedContent();
        }
    }

    @Override
    public void onBack() {
        activity.onBackPressed();
    }
}
