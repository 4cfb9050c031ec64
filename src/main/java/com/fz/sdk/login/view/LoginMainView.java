/*
 * Account-and-password login screen. initView binds the widgets and listeners, onClick routes each
 * tap, and onItemClick fills the fields from the chosen saved account. A login request goes out
 * only after the username check, the password check and the agreement box all pass, in that order,
 * so only the first failing message is shown. The dropdown popup is built on first open and then
 * reused. It shares acctArray with onItemClick, so list positions index the same list.
 */
package com.fz.sdk.login.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.sdk.common.config.Global;
import com.fz.sdk.common.config.SPField;
import com.fz.sdk.common.utils.ToastUtil;
import com.fz.sdk.common.views.PrivacyWebActivity;
import com.fz.sdk.login.LoginActivity;
import com.fz.sdk.login.dao.LoginRep;
import com.fz.sdk.login.process.Login;
import com.fz.sdk.login.process.Router;
import com.fz.sdk.login.utils.AccountHelper;
import com.fz.sdk.login.utils.ArkPopupWindow;
import com.fz.sdk.login.utils.Checker;
import com.htsd.sdk.utils.ResourcesUtils;
import com.htsd.sdk.utils.SPHelper;
import com.htsd.sdk.utils.ViewUtils;
import com.htsd.sdk.views.BaseView;

import java.util.ArrayList;
import java.util.Objects;

/**
 * 账号密码登录。The saved accounts that have an account code fill the dropdown, and the newest
 * one pre-fills the fields.
 */
public class LoginMainView extends BaseView implements AdapterView.OnItemClickListener {
    private LoginActivity loginActivity;
    private EditText accountEt, passwordEt;
    private ImageView showPwdIv, downIv;
    private Button loginBtn;
    private CheckBox regCb;
    private TextView userAgreeTv, privateAgreeTv, registerTv, phoneLoginTv;

    private ArkPopupWindow popupWindow;
    /**
     * Loaded once in the constructor; the popup and onItemClick both index into this same list.
     */
    private ArrayList<LoginRep> acctArray;

    public LoginMainView(LoginActivity loginActivity) {
        super(loginActivity, ResourcesUtils.getLayoutId(loginActivity, "htsd_login_main_view"));
        this.loginActivity = loginActivity;
        // Must be set before initView runs, because initView pre-fills the fields from the first
        // entry.
        this.acctArray = AccountHelper.getNotPhoneAllAccount(loginActivity);
        // Called last, once loginActivity and acctArray are both set, since initView reads both.
        initView(loginActivity);
    }

    @Override
    protected void initView(Context context) {
        // Views are found by resource name through ResourcesUtils. Each name must exist in
        // htsd_login_main_view, because every view found here is used without a null check.
        accountEt = findViewById(ResourcesUtils.getId(loginActivity, "htsd_et_login_main_account"));
        passwordEt = findViewById(ResourcesUtils.getId(loginActivity, "htsd_et_login_main_password"));
        showPwdIv = findViewById(ResourcesUtils.getId(loginActivity, "htsd_iv_login_main_show"));
        downIv = findViewById(ResourcesUtils.getId(loginActivity, "htsd_iv_login_main_down"));
        loginBtn = findViewById(ResourcesUtils.getId(loginActivity, "htsd_bt_login_main_login"));
        regCb = findViewById(ResourcesUtils.getId(loginActivity, "regCb"));
        userAgreeTv = findViewById(ResourcesUtils.getId(loginActivity, "userAgreeTv"));
        privateAgreeTv = findViewById(ResourcesUtils.getId(loginActivity, "privateAgreeTv"));
        registerTv = findViewById(ResourcesUtils.getId(loginActivity, "htsd_tv_login_main_register"));
        phoneLoginTv = findViewById(ResourcesUtils.getId(loginActivity, "htsd_tv_login_main_phone"));
        // Every clickable view reports to this class's onClick, which tells the views apart by
        // identity.
        for (View v : new View[]{showPwdIv, downIv, loginBtn, userAgreeTv, privateAgreeTv, registerTv, phoneLoginTv}) {
            v.setOnClickListener(this);
        }
        // Pre-checked as on the phone login: always in mode 0, after the first login in mode 1.
        if (Global.protocolMode == 0 || (Global.protocolMode == 1
                && !(Boolean) SPHelper.getInstance(loginActivity).getSp(SPField.PROTOCOL_FIRST_LOGIN, true))) {
            // Any other mode, and mode 1 before its first login, leaves the box unchecked, so the
            // player must tick it before logging in.
            regCb.setChecked(true);
        }
        // With no saved account, both fields stay blank.
        if (!acctArray.isEmpty()) {
            fill(acctArray.get(0));
        }
    }

    /**
     * Only the account code and password are filled; the account name is not used here.
     */
    private void fill(LoginRep account) {
        accountEt.setText(account.getAccountCode());
        passwordEt.setText(account.getAccountPassword());
    }

    @Override
    public void onClick(View v) {
        if (v == loginBtn) {
            // Only the account is trimmed, so spaces typed in the password count toward its check.
            String account = accountEt.getText().toString().trim();
            String password = passwordEt.getText().toString();
            // Each check returns Checker.IS_OK or a message. For example, an invalid username
            // yields its own message, and the password is then never checked.
            String check = Checker.checkUsername(account, loginActivity);
            if (Objects.equals(check, Checker.IS_OK)) {
                check = Checker.checkPassword(password, loginActivity);
            }
            if (!Objects.equals(check, Checker.IS_OK)) {
                ToastUtil.showShortT(loginActivity, check);
            } else if (!regCb.isChecked()) {
                // The agreement is only checked after both inputs pass, so an empty form reports
                // the input error first.
                ToastUtil.showShortT(loginActivity, ResourcesUtils.getStringFromRes(loginActivity, "htsd_privacy_error"));
            } else {
                Login.getInstance().userNameLogin(loginActivity, account, password);
            }
        } else if (v == showPwdIv) {
            ViewUtils.setShowPassword(passwordEt, showPwdIv, loginActivity);
        } else if (v == downIv) {
            // The container's width is passed to init only when the popup is first built, so the
            // popup keeps that width afterwards.
            View container = findViewById(ResourcesUtils.getId(loginActivity, "htsd_ll_login_main_account_input"));
            if (popupWindow == null) {
                popupWindow = new ArkPopupWindow(loginActivity).init(container.getWidth(), acctArray, this);
                // When the popup reports a delete, both fields are emptied rather than filled from
                // another saved account.
                popupWindow.setDeleteListener(() -> {
                    accountEt.setText("");
                    passwordEt.setText("");
                });
            }
            // The same arrow both opens and closes the popup.
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popupWindow.show(container);
            }
        } else if (v == userAgreeTv) {
            PrivacyWebActivity.start(loginActivity, 1);
        } else if (v == privateAgreeTv) {
            PrivacyWebActivity.start(loginActivity, 0);
        } else if (v == registerTv) {
            // Pushed on top, so back from the register view returns here. The phone link below
            // clears the whole stack instead, through Router.
            loginActivity.pushViewToStack(new AccountRegisterView(loginActivity));
        } else if (v == phoneLoginTv) {
            Router.getInstance().goPhoneLogin(loginActivity);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The clicked position is used directly as an index into acctArray, which assumes the
        // popup lists acctArray in the same order.
        fill(acctArray.get(i));
        popupWindow.dismiss();
    }

    @Override
    public void onBack() {
        // Pops this view and returns to the one beneath it on the activity's stack.
        loginActivity.popViewFromStackWithUpdatedContent();
    }
}
