/*
 * Registers a new account from a screen hosted by LoginActivity. When built, it fetches a captcha
 * image, decodes the Base64 picture into the image view and keeps the returned captcha id in uuid.
 * Tapping the image fetches a new one and replaces that id. The register button validates the
 * inputs in a fixed order and shows the first problem. Once all checks pass, it posts the
 * username, password, typed image code and uuid. On success, it stores the account, reports
 * registration and login to analytics, and passes the response to the real-name check.
 */
package com.fz.sdk.login.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.sdk.analytics.DorratiaAnalyticsSDK;
import com.fz.sdk.common.config.UrlConst;
import com.fz.sdk.common.http.HttpUtils;
import com.fz.sdk.common.utils.RequestJasonFactory;
import com.fz.sdk.common.utils.ToastUtil;
import com.fz.sdk.common.views.DialogView;
import com.fz.sdk.common.views.PrivacyWebActivity;
import com.fz.sdk.login.LoginActivity;
import com.fz.sdk.login.dao.CaptchaImageRep;
import com.fz.sdk.login.dao.LoginRep;
import com.fz.sdk.login.process.RealName;
import com.fz.sdk.login.utils.AccountHelper;
import com.fz.sdk.login.utils.Checker;
import com.htsd.sdk.http.Callback;
import com.htsd.sdk.http.Request;
import com.htsd.sdk.http.Response;
import com.htsd.sdk.utils.JsonUtil;
import com.htsd.sdk.utils.LogUtils;
import com.htsd.sdk.utils.ResourcesUtils;
import com.htsd.sdk.utils.ViewUtils;
import com.htsd.sdk.views.BaseView;

public class AccountRegisterView extends BaseView {
    private static String TAG = "AccountRegisterView_";
    private LoginActivity loginActivity;
    private EditText loginusernameEt, loginpasswordEt, loginpasswordconfirmEt,imgcodeEt;
    private Button registerBtn;
    private ImageView deleteIv, isshowpwdIv,captchaIv;
    private CheckBox regCb;
    private TextView userAgreeTv, privateAgreeTv;
    /**
     * Captcha id from the latest successful captcha response; it stays null until one arrives and
     * is sent with the typed code on register.
     */
    private String uuid;

    public AccountRegisterView(LoginActivity joinActivity) {
        super(joinActivity, ResourcesUtils.getLayoutId(joinActivity, "htsd_account_register_view"));
        loginActivity = joinActivity;
        initView(joinActivity);
    }

    @Override
    protected void initView(Context context) {
        registerBtn = findViewById(ResourcesUtils.getId(loginActivity, "registerBtn"));
        registerBtn.setOnClickListener(this);

        deleteIv = findViewById(ResourcesUtils.getId(loginActivity, "deleteIv"));
        deleteIv.setOnClickListener(this);

        isshowpwdIv = findViewById(ResourcesUtils.getId(loginActivity, "isshowpwdIv"));
        isshowpwdIv.setOnClickListener(this);

        loginusernameEt = findViewById(ResourcesUtils.getId(loginActivity, "loginusernameEt"));
        loginpasswordEt = findViewById(ResourcesUtils.getId(loginActivity, "loginpasswordEt"));
        loginpasswordconfirmEt = findViewById(ResourcesUtils.getId(loginActivity, "loginpasswordconfirmEt"));
        regCb = findViewById(ResourcesUtils.getId(loginActivity, "regCb"));
        userAgreeTv = findViewById(ResourcesUtils.getId(loginActivity, "userAgreeTv"));
        privateAgreeTv = findViewById(ResourcesUtils.getId(loginActivity, "privateAgreeTv"));
        imgcodeEt = findViewById(ResourcesUtils.getId(loginActivity,"imgcodeEt"));
        captchaIv = findViewById(ResourcesUtils.getId(loginActivity,"captchaIv"));
        captchaIv.setOnClickListener(this);
        userAgreeTv.setOnClickListener(this);
        privateAgreeTv.setOnClickListener(this);

        // setFlags replaces all paint flags, so anti-aliasing is set again here next to the
        // underline.
        userAgreeTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        privateAgreeTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // The first captcha is requested as soon as the view is built, so the image can show
        // before the user touches anything.
        getCaptchaImage();
    }

    private void getCaptchaImage(){
        // The captcha request posts an empty body.
        HttpUtils.post(loginActivity, UrlConst.getCaptchaImageUrl(),"", new Callback() {
            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.d(TAG+"sdk get img code error");
                // On a network failure only a fallback background is set; uuid keeps whatever
                // earlier captcha id it held.
                captchaIv.setBackgroundResource(ResourcesUtils.getDrawableId(loginActivity, "htsd_load_fail"));
            }

            @Override
            public void onResponse(Response response) {
                CaptchaImageRep resp = JsonUtil.parseJSonObjectNotShortName(CaptchaImageRep.class, response.responseContent.toString());
                if (null!=resp&&resp.resultCode == 1) {
                    LogUtils.d(TAG+"sdk get img code success");
                    uuid = resp.getCaptchaId();
                    // The image arrives as Base64 without line breaks. If the bytes are not a
                    // decodable picture, BitmapFactory returns null and the image view is left
                    // empty.
                    byte [] bytes = Base64.decode(resp.getImg(),Base64.NO_WRAP);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes,0,bytes.length);
                    captchaIv.setImageBitmap(bitmap);
                } else {
                    LogUtils.d(TAG+"sdk get img code fail");
                    captchaIv.setBackgroundResource(ResourcesUtils.getDrawableId(loginActivity, "htsd_load_fail"));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourcesUtils.getId(loginActivity, "registerBtn")) {
            String username = loginusernameEt.getText().toString();
            String pwd = loginpasswordEt.getText().toString();
            String pwdConfirm = loginpasswordconfirmEt.getText().toString();
            // Only the image code is trimmed; username and passwords are checked and sent exactly
            // as typed, spaces included.
            String imgcode = imgcodeEt.getText().toString().trim();
            // Results are compared with Checker.IS_OK by reference, so the checker must return
            // that exact constant for valid input; an equal but separate string counts as an
            // error.
            String usernamereg = Checker.checkUsername(username, loginActivity);
            String pwdreg = Checker.checkPassword(pwd, loginActivity);
            String pwdconfirmreg = Checker.checkPassword(pwdConfirm, loginActivity);
            // Checks run in order — username, password, confirmation format, matching passwords,
            // agreement box — and only the first failure focuses its field and shows a toast.
            if (usernamereg != Checker.IS_OK) {
                loginusernameEt.requestFocus();
                ToastUtil.showShortT(loginActivity, usernamereg);
            } else if (pwdreg != Checker.IS_OK) {
                loginpasswordEt.requestFocus();
                ToastUtil.showShortT(loginActivity, pwdreg);
            } else if (pwdconfirmreg != Checker.IS_OK) {
                loginpasswordconfirmEt.requestFocus();
                ToastUtil.showShortT(loginActivity, pwdconfirmreg);
            } else if (!pwd.equals(pwdConfirm)) {
                loginpasswordconfirmEt.requestFocus();
                ToastUtil.showShortT(loginActivity, ResourcesUtils.getStringFromRes(loginActivity, "htsd_passwordconfim_reg_error"));
            } else if (!regCb.isChecked()) {
                ToastUtil.showShortT(loginActivity, ResourcesUtils.getStringFromRes(loginActivity, "htsd_privacy_error"));
            } else {
                // The image code is not checked here. uuid may still be null if no captcha has
                // loaded; both go to the server as they are.
                this.accountRegister(username, pwd,imgcode,uuid);
            }

        } else if (id == ResourcesUtils.getId(loginActivity, "deleteIv")) {
            loginActivity.popViewFromStackWithUpdatedContent();

        } else if (id == ResourcesUtils.getId(loginActivity, "isshowpwdIv")) {
            // Toggles visibility of the first password field only; the confirmation field is
            // unchanged.
            ViewUtils.setShowPassword(loginpasswordEt, isshowpwdIv, loginActivity);

        } else if (id == ResourcesUtils.getId(loginActivity, "userAgreeTv")) {
            //打开用户协议
            PrivacyWebActivity.start(loginActivity,1);
        } else if (id == ResourcesUtils.getId(loginActivity, "privateAgreeTv")) {
            //打开隐私协议
            PrivacyWebActivity.start(loginActivity,0);
        } else if (v==captchaIv){
            // A new captcha also replaces uuid, so the code the user types must match the image
            // now shown.
            getCaptchaImage();
        }
    }

    @Override
    public void onBack() {
    }

    private void accountRegister(final String username, final String password,final String code,final String captchaId) {
        DialogView.showWaitingDialog(loginActivity);
        String auth = RequestJasonFactory.getInstance(loginActivity).getAccountRegisterRequestJSON(username, password,code,captchaId).toString();
        HttpUtils.post(loginActivity, UrlConst.getCreateAccountAddressUrl(), auth,
                new Callback() {
                    @Override
                    public void onFailure(final Request request, final Exception e) {
                        LogUtils.d(TAG+"sdk account register error");
                        DialogView.cancelDialog();
                        ToastUtil.showShortT(loginActivity, ResourcesUtils.getStringFromRes(loginActivity, "htsd_account_register_fail"));
                    }

                    @Override
                    public void onResponse(Response response) {
                        // The dialog is dismissed before parsing, so a parse that yields null
                        // still clears it and ends in the failure toast.
                        DialogView.cancelDialog();
                        LoginRep resp = JsonUtil.parseJSonObjectNotShortName(LoginRep.class, response.responseContent.toString());
                        LogUtils.d(TAG+"sdk register response,responseContent is "+response.responseContent);
                        if (null != resp && resp.resultCode == 1) {
                            // Account data is saved before the analytics calls and the real-name
                            // check, so both see a stored account.
                            AccountHelper.saveAllAccountData(loginActivity,resp);
                            //调用SDK进行注册数据通报
                            DorratiaAnalyticsSDK.getInstance().onRegister(loginActivity, resp.getOpenId());
                            //调用SDK进行登陆数据通报
                            DorratiaAnalyticsSDK.getInstance().onLogin(loginActivity);
                            // What follows a successful registration is left to RealName; this
                            // view does not navigate by itself.
                            RealName.getInstance().checkRealName(loginActivity,resp);
                        } else {
                            LogUtils.d(TAG+"sdk account register fail");
                            ToastUtil.showShortT(loginActivity, null != resp ? resp.msg : ResourcesUtils.getStringFromRes(loginActivity, "htsd_account_register_fail"));
                        }
                    }
                });
    }
}
