/*
 * Picks one account view from the launch intent's target extra and pushes it as the activity's
 * first view. Both bindphone and changePassword reuse AccountBindPhoneView, told apart by its
 * second argument.
 */
package com.fz.sdk.login;

import android.os.Bundle;

import com.fz.sdk.login.view.AccountBindPhoneView;
import com.fz.sdk.login.view.RemoveAccountTipView;
import com.htsd.sdk.views.BaseActivity;

/**
 * 用户中心的账号操作，由 extra "target" 选择：bindphone 绑定手机，changePassword 验证手机后设置新密码，
 * logout 注销账号。
 */
public class FloatMangerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null when the extra is missing; the constant-first equals calls
        // below then all return false.
        String target = getIntent().getStringExtra("target");
        if ("bindphone".equals(target)) {
            pushViewToStack(new AccountBindPhoneView(this));
        } else if ("changePassword".equals(target)) {
            pushViewToStack(new AccountBindPhoneView(this, true));
        } else if ("logout".equals(target)) {
            pushViewToStack(new RemoveAccountTipView(this));
        } else {
            // An unknown or missing target pushes no view and closes the activity at once.
            finish();
        }
    }
}
