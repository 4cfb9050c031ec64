/*
 * A phone-number login screen that moves the user to the SMS code step or to other login routes.
 * The constructor loads the saved phone accounts before `initView` runs, because `initView` fills
 * the phone field from the first saved entry. `onClick` finds the tapped widget by comparing its
 * id with ids looked up by resource name. Login checks the number and the agreement box, requests
 * a code and, on success, pushes a `PhoneCodeView`. A lazily built dropdown lists the same saved
 * accounts, and `onItemClick` copies the chosen phone back into the field.
 */
package com.fz.sdk.login.view;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.sdk.common.config.Global;
import com.fz.sdk.common.config.SPField;
import com.fz.sdk.common.http.RequestUtil;
import com.fz.sdk.common.utils.ToastUtil;
import com.fz.sdk.common.views.PrivacyWebActivity;
import com.fz.sdk.login.LoginActivity;
import com.fz.sdk.login.dao.LoginRep;
import com.fz.sdk.login.dialog.ProblemDialog;
import com.fz.sdk.login.process.Login;
import com.fz.sdk.login.utils.AccountHelper;
import com.fz.sdk.login.utils.ArkPopupWindow;
import com.htsd.sdk.http.ResultCallBack;
import com.htsd.sdk.utils.LogUtils;
import com.htsd.sdk.utils.ResourcesUtils;
import com.htsd.sdk.utils.SPHelper;
import com.htsd.sdk.utils.StringUtils;
import com.htsd.sdk.views.BaseView;

import java.util.ArrayList;

public class PhoneLoginView extends BaseView implements View.OnClickListener, AdapterView.OnItemClickListener {
    private static String TAG = "LoginMainView_";
    private LoginActivity loginActivity;
    LayoutInflater inflater;

    private EditText phoneEt;
    private Button loginBtn;
    private ImageView backgroundIv;
    private ImageView downIv;
    private CheckBox regCb;
    private TextView userAgreeTv;
    private TextView privateAgreeTv;
    private TextView accountLoginTv;
    private TextView oneClickRegistration;

    private TextView problemTv;
    private View spiltV;

    private ArkPopupWindow popupWindow;
    /**
     * Saved phone accounts, which may be null or empty. The dropdown rows are indexed in the same
     * order, so a row position maps straight to an entry here.
     */
    private ArrayList<LoginRep> acctArray;

    public PhoneLoginView(LoginActivity loginActivity) {
        super(loginActivity,ResourcesUtils.getLayoutId(loginActivity, "htsd_login_phone_view"));
        this.loginActivity = loginActivity;
        this.inflater = LayoutInflater.from(loginActivity);
        // Must be loaded before `initView`, which reads it to prefill the phone field.
        this.acctArray = AccountHelper.getAllPhoneAccount(loginActivity);
        initView(loginActivity);
    }

    @Override
    protected void initView(Context context) {

        //背景
        backgroundIv = findViewById(ResourcesUtils.getId(loginActivity, "htsd_iv_phone_background"));
        // A configured background bitmap replaces the layout's image; when none is configured, the
        // layout default stays.
        if (Global.getImageBackground(loginActivity) != null) {
            backgroundIv.setImageBitmap(Global.getImageBackground(loginActivity));
        }

        //手机号输入区域
        phoneEt = findViewById(ResourcesUtils.getId(loginActivity, "phoneEt"));
        //登录按钮
        loginBtn = findViewById(ResourcesUtils.getId(loginActivity, "loginBtn"));
        loginBtn.setOnClickListener(this);
        regCb = findViewById(ResourcesUtils.getId(loginActivity, "regCb"));
        // Agreement box default. Mode 0 always pre-checks it. Mode 1 pre-checks it only once the
        // stored first-login flag is false. Any other mode leaves it unchecked. Example: mode 1 on
        // a fresh install finds no stored flag, gets the default `true`, and leaves the box
        // unchecked.
        if(Global.protocolMode == 0){
            regCb.setChecked(true);
        } else if (Global.protocolMode == 1) {
            boolean first = (Boolean) SPHelper.getInstance(loginActivity).getSp(SPField.PROTOCOL_FIRST_LOGIN, true);
            if (!first) {
                regCb.setChecked(true);
            }
        }
        userAgreeTv = findViewById(ResourcesUtils.getId(loginActivity, "userAgreeTv"));
        privateAgreeTv = findViewById(ResourcesUtils.getId(loginActivity, "privateAgreeTv"));
        userAgreeTv.setOnClickListener(this);
        privateAgreeTv.setOnClickListener(this);
        spiltV = findViewById(ResourcesUtils.getId(loginActivity, "htsd_v_phone_spilt"));

        //账号登录
        accountLoginTv = findViewById(ResourcesUtils.getId(loginActivity, "htsd_tv_phone_account"));
        // When account login is off, the link and the separator are both hidden. The one-click
        // check below can also hide the separator, so it shows only when both links are visible.
        if (!loginActivity.accountLogin) {
            accountLoginTv.setVisibility(View.GONE);
            spiltV.setVisibility(View.GONE);
        }
        // `setFlags` replaces every paint flag, so anti-aliasing is listed again next to the
        // underline.
        accountLoginTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        accountLoginTv.setOnClickListener(this);
        oneClickRegistration = findViewById(ResourcesUtils.getId(loginActivity, "htsd_tv_phone_quick_register"));
        if(!loginActivity.oneClick){
            oneClickRegistration.setVisibility(View.GONE);
            spiltV.setVisibility(View.GONE);
        }
        oneClickRegistration.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        oneClickRegistration.setOnClickListener(this);
        //登录遇到问题
        problemTv = findViewById(ResourcesUtils.getId(loginActivity, "htsd_tv_phone_problem"));
        problemTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        problemTv.setOnClickListener(this);

        //手机账号下拉按钮
        downIv = findViewById(ResourcesUtils.getId(loginActivity, "htsd_iv_phone_down"));
        downIv.setOnClickListener(this);
        // Only the first saved account prefills the field; a null or empty list leaves it blank.
        if (acctArray != null && acctArray.size() != 0) {
            phoneEt.setText(acctArray.get(0).getPhone());
        }

    }

    @Override
    public void onBack() {
        loginActivity.onBackPressed();
    }
    /**
     * 点击事件回调
     * @param view
     */
    @Override
    public void onClick(View view) {
        final int id = view.getId();
        // 确定登录
        if (id == ResourcesUtils.getId(loginActivity, "loginBtn")) {
            // The phone format is checked before the agreement box, so an invalid number shows its
            // own toast even when the box is also unchecked.
            final String phone = phoneEt.getText().toString().trim();
            if (!StringUtils.isPhone(phone)) {
                ToastUtil.showShortT(loginActivity, ResourcesUtils.getStringFromRes(loginActivity, "htsd_phone_tip"));
                return;
            }
            if (!regCb.isChecked()) {
                ToastUtil.showShortT(loginActivity, ResourcesUtils.getStringFromRes(loginActivity, "htsd_privacy_error"));
                return;
            }
            // Requests an SMS code for the "login" purpose. On success, `PhoneCodeView` receives
            // the same trimmed number; on failure, only a toast is shown and the user stays here.
            RequestUtil.getInstance().getPhoneCode(loginActivity, phone, "login", false, new ResultCallBack() {
                @Override
                public void onError(String errMsg, int errCode, int code) {
                    super.onError(errMsg, errCode, code);
                    //验证码获取失败
                    ToastUtil.showShortT(loginActivity, ResourcesUtils.getStringFromRes(loginActivity, "htsd_get_phonecode_fail"));
                }

                @Override
                public void onSuccess() {
                    PhoneCodeView phoneCodeView = new PhoneCodeView(loginActivity, phone);
                    loginActivity.pushViewToStack(phoneCodeView);
                }
            });

        }
        // 协议
        else if (id == ResourcesUtils.getId(loginActivity, "userAgreeTv")) {
            // Opens the agreement page: type 1 is the user agreement, and type 0 (below) is the
            // privacy policy.
            PrivacyWebActivity.start(loginActivity, 1);
        } else if (id == ResourcesUtils.getId(loginActivity, "privateAgreeTv")) {
            PrivacyWebActivity.start(loginActivity, 0);
        } else if (id == ResourcesUtils.getId(loginActivity, "htsd_tv_phone_account")) {
            LoginMainView loginMainView = new LoginMainView(loginActivity);
            loginActivity.pushViewToStack(loginMainView);
        } else if (id == ResourcesUtils.getId(loginActivity, "htsd_tv_phone_quick_register")){
            // One-click registration also requires the agreement box to be checked before `Login`
            // is called.
            if (!regCb.isChecked()) {
                ToastUtil.showShortT(loginActivity, ResourcesUtils.getStringFromRes(loginActivity, "htsd_privacy_error"));
                return;
            }
            Login.getInstance().queryOneClickRegister(loginActivity);
        } else if (id == ResourcesUtils.getId(loginActivity, "htsd_tv_phone_problem")) {
            new ProblemDialog().setArguments(loginActivity)
                    .show(loginActivity.getFragmentManager(), ProblemDialog.TAG);
        } else if (id == ResourcesUtils.getId(loginActivity, "htsd_iv_phone_down")) {
            LogUtils.d("arrow down clicked!");
            // The popup is built on the first tap only; later taps toggle it between showing and
            // dismissed.
            if (popupWindow != null) {
                if (popupWindow.isShowing()) popupWindow.dismiss();
                else {
                    popupWindowShow();
                }
            } else {
                View container =  findViewById(ResourcesUtils.getId(loginActivity, "htsd_ll_phone_phone_input"));
                // The dropdown width matches the phone input container so the list lines up under
                // it.
                int popupWidth = container.getWidth();

                // Passing `this` as the item listener routes row taps to `onItemClick`.
                popupWindow = new ArkPopupWindow(loginActivity).init(popupWidth, acctArray, this, true);
                // Deleting an entry in the popup also clears the phone field.
                popupWindow.setDeleteListener(() -> phoneEt.setText(""));
                popupWindowShow();
            }
        }

    }

    /**
     * Anchors the existing popup below the phone input container; `popupWindow` must already be
     * built, which only the dropdown tap does.
     */
    public void popupWindowShow(){
        View container =  findViewById(ResourcesUtils.getId(loginActivity, "htsd_ll_phone_phone_input"));
        popupWindow.show(container);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i reads `acctArray` directly, relying on the popup listing the accounts in the
        // same order.
        LoginRep loginRep = acctArray.get(i);
        phoneEt.setText(loginRep.getPhone());
        popupWindow.dismiss();
    }
}
