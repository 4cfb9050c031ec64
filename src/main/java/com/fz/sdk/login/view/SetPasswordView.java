/*
 * A set-new-password form. The token, account code and open id from the constructor are passed
 * unchanged to `RequestUtil.setNewPassword` once the input passes validation. Each eye icon
 * toggles its own field through `ViewUtils.setShowPassword`. The password must first pass
 * `Checker.checkPassword`, then match the confirmation, and each failure shows a fixed resource
 * message.
 */
package com.fz.sdk.login.view;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.sdk.common.http.RequestUtil;
import com.fz.sdk.common.utils.ToastUtil;
import com.fz.sdk.login.dialog.ProblemDialog;
import com.fz.sdk.login.utils.Checker;
import com.htsd.sdk.utils.ResourcesUtils;
import com.htsd.sdk.utils.ViewUtils;
import com.htsd.sdk.views.BaseActivity;
import com.htsd.sdk.views.BaseView;

import java.util.Objects;

public class SetPasswordView extends BaseView implements View.OnClickListener {
    public static final String TAG = "SetPasswordView";
    private BaseActivity activity;
    ImageView backIv;//返回
    TextView problemTv;//登录遇到问题
    EditText passwordEt;
    EditText confirmPasswordEt;
    ImageView pwdShowIv;
    ImageView confirmPwdShowIv;
    Button nextBt;

    /**
     * These three values are only stored here and forwarded with the new password.
     */
    private String token;
    private String accountCode;
    private String openId;


    public SetPasswordView(BaseActivity activity, String token, String accountCode, String openId) {

        super(activity,ResourcesUtils.getLayoutId(activity, "htsd_set_password"));
        this.activity = activity;
        this.token = token;
        this.accountCode = accountCode;
        this.openId = openId;
        initView(activity);
    }

    @Override
    protected void initView(Context context) {
        backIv = findViewById(ResourcesUtils.getId(activity, "htsd_iv_set_password_back"));
        backIv.setOnClickListener(this);
        problemTv = findViewById(ResourcesUtils.getId(activity, "htsd_tv_set_password_problem"));
        problemTv.setOnClickListener(this);
        problemTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        passwordEt = findViewById(ResourcesUtils.getId(activity, "htsd_et_set_password_password"));
        confirmPasswordEt = findViewById(ResourcesUtils.getId(activity, "htsd_et_set_password_confirm"));
        pwdShowIv = findViewById(ResourcesUtils.getId(activity, "htsd_iv_set_password_show"));
        pwdShowIv.setOnClickListener(this);
        confirmPwdShowIv = findViewById(ResourcesUtils.getId(activity, "htsd_iv_set_password_confirm_show"));
        confirmPwdShowIv.setOnClickListener(this);
        nextBt = findViewById(ResourcesUtils.getId(activity, "htsd_bt_set_password_next"));
        nextBt.setOnClickListener(this);
    }

    @Override
    public void onBack() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == ResourcesUtils.getId(activity, "htsd_iv_set_password_back")) {
            activity.popViewFromStackWithUpdatedContent();
        } else if (id == ResourcesUtils.getId(activity, "htsd_tv_set_password_problem")) {
            new ProblemDialog().setArguments(activity)
                    .show(activity.getFragmentManager(), ProblemDialog.TAG);
        } else if (id == ResourcesUtils.getId(activity, "htsd_iv_set_password_show")) {
            // Each eye icon is paired with its own field, so the two fields toggle independently.
            ViewUtils.setShowPassword(passwordEt,pwdShowIv,activity);
        } else if (id == ResourcesUtils.getId(activity, "htsd_iv_set_password_confirm_show")) {
            ViewUtils.setShowPassword(confirmPasswordEt,confirmPwdShowIv,activity);
        } else if (id == ResourcesUtils.getId(activity, "htsd_bt_set_password_next")) {
            // Both values are trimmed before comparison, so "abc123 " and "abc123" count as
            // matching.
            String pwd = passwordEt.getText().toString().trim();
            String confirmPwd = confirmPasswordEt.getText().toString().trim();
            // Only whether the result equals `IS_OK` is used; the toast shows a fixed resource
            // string, not the message `Checker` returned.
            if (!Objects.equals(Checker.checkPassword(pwd, activity), Checker.IS_OK)) {
                passwordEt.requestFocus();
                String msg = ResourcesUtils.getStringFromRes(activity, "htsd_password_reg_error");
                ToastUtil.showShortT(activity, msg);
                return;
            }
            if (!pwd.equals(confirmPwd)) {
                // On a mismatch, focus returns to the first password field, not the confirmation
                // field.
                passwordEt.requestFocus();
                String msg = ResourcesUtils.getStringFromRes(activity, "htsd_passwordconfim_reg_error");
                ToastUtil.showShortT(activity, msg);

                return;
            }
            // Reached only after both checks pass; the trimmed password is the one sent.
            RequestUtil.getInstance().setNewPassword(activity,token, pwd, accountCode, openId);
        }
    }
}
