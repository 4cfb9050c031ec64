/*
 * Code-entry step of phone login. It shows the phone number, lets the player resend the code, and
 * sends the phone plus the typed code to Login.phoneLogin. The back arrow and system back both
 * call onBack, which pops this view and returns to the one pushed before it. The phone is fixed at
 * construction, so resends and the login always use the number that was passed in.
 */
package com.fz.sdk.login.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.sdk.common.http.RequestUtil;
import com.fz.sdk.login.LoginActivity;
import com.fz.sdk.login.process.Login;
import com.htsd.sdk.utils.ResourcesUtils;
import com.htsd.sdk.utils.ViewUtils;
import com.htsd.sdk.views.BaseView;

/**
 * 短信验证码登录。The code was just sent by PhoneLoginView, so the resend button starts counting
 * down at once.
 */
public class PhoneCodeView extends BaseView {
    private LoginActivity loginActivity;
    private String phone;
    private ImageView backIv;
    private EditText codeEt;
    private Button sendBt;
    private Button loginBt;

    public PhoneCodeView(LoginActivity loginActivity, String phone) {
        super(loginActivity, ResourcesUtils.getLayoutId(loginActivity, "htsd_login_phone_code_view"));
        this.loginActivity = loginActivity;
        // Stored before initView runs, because initView shows this number and the click handlers
        // reuse it.
        this.phone = phone;
        initView(loginActivity);
    }

    @Override
    protected void initView(Context context) {
        backIv = findViewById(ResourcesUtils.getId(loginActivity, "htsd_iv_phone_code_back"));
        backIv.setOnClickListener(this);
        TextView phoneTv = findViewById(ResourcesUtils.getId(loginActivity, "htsd_tv_phone_code_phone"));
        phoneTv.setText(phone);
        codeEt = findViewById(ResourcesUtils.getId(loginActivity, "htsd_et_phone_code_code"));
        sendBt = findViewById(ResourcesUtils.getId(loginActivity, "htsd_bt_phone_code_send"));
        sendBt.setOnClickListener(this);
        // Started during initView, so the countdown runs from the moment the view is built, before
        // any tap on the button.
        ViewUtils.startCountDown(sendBt, loginActivity);
        loginBt = findViewById(ResourcesUtils.getId(loginActivity, "htsd_bt_phone_code_login"));
        loginBt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == backIv) {
            // The back arrow shares the system back path, so both leave in the same way.
            onBack();
        } else if (v == sendBt) {
            // A resend reuses the phone captured at construction, together with the "login"
            // purpose, and hands over the button itself.
            RequestUtil.getInstance().getPhoneCode(loginActivity, phone, "login", sendBt);
        } else if (v == loginBt) {
            // The code is trimmed but not otherwise checked here, so an empty code is sent as it
            // stands.
            Login.getInstance().phoneLogin(loginActivity, phone, codeEt.getText().toString().trim());
        }
    }

    @Override
    public void onBack() {
        loginActivity.popViewFromStackWithUpdatedContent();
    }
}
