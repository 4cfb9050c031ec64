/*
 * Lets the signed-in user attach a phone number, shown as one screen inside FloatMangerActivity.
 * The send button checks the phone and asks RequestUtil for an SMS code; the confirm button checks
 * the phone and code, then bindPhone posts them with the stored token. On a resultCode of 1, the
 * saved account whose open id matches the stored one is updated and the response is cached. The
 * screen then either opens SetPasswordView (when fromFindPwd is set) or pops back. A resultCode of
 * -1 refreshes the token and retries the whole bind; any other result re-enables the send button.
 */
package com.fz.sdk.login.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.fz.sdk.common.config.SPField;
import com.fz.sdk.common.config.UrlConst;
import com.fz.sdk.common.http.HttpUtils;
import com.fz.sdk.common.http.RequestUtil;
import com.fz.sdk.common.utils.RefreshTokenCallback;
import com.fz.sdk.common.utils.RefreshTokenUtil;
import com.fz.sdk.common.utils.RequestJasonFactory;
import com.fz.sdk.common.utils.ToastUtil;
import com.fz.sdk.common.views.DialogView;
import com.fz.sdk.connect.Connector;
import com.fz.sdk.login.FloatMangerActivity;
import com.fz.sdk.login.dao.LoginRep;
import com.fz.sdk.login.utils.AccountHelper;
import com.htsd.sdk.http.Callback;
import com.htsd.sdk.http.Request;
import com.htsd.sdk.http.Response;
import com.htsd.sdk.http.ResultCallBack;
import com.htsd.sdk.utils.JsonUtil;
import com.htsd.sdk.utils.LogUtils;
import com.htsd.sdk.utils.ResourcesUtils;
import com.htsd.sdk.utils.SPHelper;
import com.htsd.sdk.utils.StringUtils;
import com.htsd.sdk.utils.ViewUtils;
import com.htsd.sdk.views.BaseView;

import java.util.HashMap;
import java.util.Map;

public class AccountBindPhoneView extends BaseView {

    private static String TAG = "AccountBindPhoneView_";

    private EditText phoneEt, codeEt;
    private ImageView backIv;
    private Button confirmBtn, getverifyBt;
    private Dialog waitDialog;
    /**
     * Only the two-argument constructor sets this; it decides where bindPhone navigates after a
     * successful bind.
     */
    private boolean fromFindPwd = false;//是否从找回密码跳转过来的
    private FloatMangerActivity floatMangerActivity;

    public AccountBindPhoneView(FloatMangerActivity joinActivity) {
        super(joinActivity, ResourcesUtils.getLayoutId(joinActivity, "htsd_account_bindphone_view"));
        // initView resolves every view id through this field rather than its context argument, so
        // it must be assigned before initView runs.
        floatMangerActivity = joinActivity;
        initView(joinActivity);
    }
    //找回密码时绑定手机号
    public AccountBindPhoneView(FloatMangerActivity joinActivity,boolean fromFindPwd) {
        super(joinActivity, ResourcesUtils.getLayoutId(joinActivity, "htsd_account_bindphone_view"));
        this.fromFindPwd = fromFindPwd;
        floatMangerActivity = joinActivity;
        initView(joinActivity);
    }

    @Override
    protected void initView(Context context) {
        // Ids are looked up by resource name at runtime, and onClick matches clicks with the same
        // names, so a layout rename must change both places.
        confirmBtn = findViewById(ResourcesUtils.getId(floatMangerActivity, "confirmBtn"));
        confirmBtn.setOnClickListener(this);

        backIv = findViewById(ResourcesUtils.getId(floatMangerActivity, "htsd_iv_bind_phone_back"));
        backIv.setOnClickListener(this);

        phoneEt = findViewById(ResourcesUtils.getId(floatMangerActivity, "htsd_et_bind_phone_phone"));
        codeEt = findViewById(ResourcesUtils.getId(floatMangerActivity, "htsd_et_bind_phone_code"));
        getverifyBt = findViewById(ResourcesUtils.getId(floatMangerActivity, "htsd_bt_bind_phone_send"));
        getverifyBt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch recomputes the id by name and compares it with the clicked view's id, so ids
        // are matched by value, not with a switch on constants.
        int id = v.getId();
        if (id == ResourcesUtils.getId(floatMangerActivity, "htsd_bt_bind_phone_send")) {
            // Only the trimmed text is validated and sent, so surrounding spaces typed by the user
            // are dropped.
            String phone = phoneEt.getText().toString().trim();
            if (StringUtils.isPhone(phone)) {
                this.getPhoneCode(phone);
            } else {
                ToastUtil.showShortT(floatMangerActivity, ResourcesUtils.getStringFromRes(floatMangerActivity, "htsd_phone_tip"));
                return;
            }

        } else if (id == ResourcesUtils.getId(floatMangerActivity, "htsd_iv_bind_phone_back")) {//返回按钮 退回上一步
            floatMangerActivity.popViewFromStackWithUpdatedContent();
        } else if (id == ResourcesUtils.getId(floatMangerActivity, "confirmBtn")) {
            String phone = phoneEt.getText().toString().trim();
            String code = codeEt.getText().toString().trim();
            if (!StringUtils.isPhone(phone)) {
                ToastUtil.showShortT(floatMangerActivity, ResourcesUtils.getStringFromRes(floatMangerActivity, "htsd_phone_tip"));
                return;
            } else if (StringUtils.isEmpty(code)) {
                ToastUtil.showShortT(floatMangerActivity, ResourcesUtils.getStringFromRes(floatMangerActivity, "htsd_phone_tip"));
                return;
            }
            // Reached only when the phone passes StringUtils.isPhone and the code is non-empty
            // after trimming.
            this.bindPhone(phone, code);
        }
    }

    @Override
    public void onBack() {
    }

    private void getPhoneCode(final String phone) {
        // The phone, the "bindPhone" string and the true flag are passed as they stand; the
        // callback runs the countdown only on success, so a failed request leaves the send button
        // usable.
        RequestUtil.getInstance().getPhoneCode(floatMangerActivity, phone, "bindPhone", true,new ResultCallBack(){
            @Override
            public void onSuccess() {
                LogUtils.d(TAG + "sdk get phone code success");
                ToastUtil.showShortT(floatMangerActivity, ResourcesUtils.getStringFromRes(floatMangerActivity, "htsd_get_phone_code_success"));
                ViewUtils.startCountDown(getverifyBt,floatMangerActivity);
            }
            @Override
            public void onError(String error, int errorCode, int resultCode) {
                super.onError(error, errorCode, resultCode);
                LogUtils.d(TAG + "sdk get phone error");
                ToastUtil.showShortT(floatMangerActivity, ResourcesUtils.getStringFromRes(floatMangerActivity, "htsd_get_phonecode_fail"));

            }
        });
    }

    /**
     * 绑定手机
     */
    private void bindPhone(final String phone, final String code) {
        // The waiting dialog opened here is closed in onFailure and at the start of onResponse, so
        // every outcome of the request dismisses it.
        DialogView.showWaitingDialog(floatMangerActivity);

        // The token is read from SharedPreferences with an empty default on every call, so a retry
        // after a refresh reads the stored value again. It goes as the "token" form parameter,
        // while phone and code travel in the JSON body.
        String token = (String) SPHelper.getInstance(floatMangerActivity).getSp(SPField.DORRATIA_TOKEN, "");
        Map<String, String> params = new HashMap<>();
        params.put("token",token);
        String auth = RequestJasonFactory.getInstance(floatMangerActivity).getBindPhoneRequestJSON(phone, code).toString();
        HttpUtils.post(floatMangerActivity, UrlConst.getGetBindPhoneAddressUrl(), params, auth,
                new Callback() {
                    @Override
                    public void onFailure(final Request request, final Exception e) {
                        LogUtils.d(TAG + "sdk account bind phone error");
                        DialogView.cancelDialog();
                        ToastUtil.showShortT(floatMangerActivity, ResourcesUtils.getStringFromRes(floatMangerActivity, "htsd_account_bindphone_fail"));
                    }

                    @Override
                    public void onResponse(Response response) {
                        DialogView.cancelDialog();
                        // Parsing can yield null; a null result falls through to the final else
                        // branch and is treated as a failed bind.
                        LoginRep resp = JsonUtil.parseJSonObjectNotShortName(LoginRep.class, response.responseContent);
                        LogUtils.d(TAG + "sdk bind phone response,responseContent is " + response.responseContent);
                        if (resp != null && resp.resultCode == 1) {
                            LogUtils.d(TAG + "sdk account bind phone success");
                            // The local account list is patched only when a record matches the
                            // saved open id; in that case the new phone also goes to Connector.
                            // Without a match, only the cached response below is updated.
                            String openId = (String)SPHelper.getInstance(floatMangerActivity).getSp(SPField.DORRATIA_OPEN_ID,"");
                            LoginRep acc = AccountHelper.getAccountByOpenID(floatMangerActivity,openId);
                            if(acc!=null) {
                                acc.setPhone(phone);
                                Connector.setPhone(phone);
                                AccountHelper.saveOrUpdateAccount(floatMangerActivity, acc);
                            }
                            //保存用户信息
                            AccountHelper.saveAccountToCache(floatMangerActivity,resp);
                            ToastUtil.showShortT(floatMangerActivity, null != resp ? resp.msg : ResourcesUtils.getStringFromRes(floatMangerActivity, "htsd_account_bindphone_success"));
                            //从找回密码进入时 绑定后去设置密码
                            if (fromFindPwd){
                                // The token, account code and open id come from this bind
                                // response, not from the values stored in preferences.
                                SetPasswordView setPasswordView = new SetPasswordView(floatMangerActivity,resp.getToken(),resp.getAccountCode(),resp.getOpenId());
                                // Unlike the pop in the other branch, this replaces the current
                                // screen, so back from the password screen does not return here.
                                floatMangerActivity.pushViewAndRemoveNow(setPasswordView);
                            }else {
                                //绑定成功返回上一个页面
                                floatMangerActivity.popViewFromStackWithUpdatedContent();
                            }
                        } else if(resp!=null&&resp.resultCode == -1){
                            LogUtils.d(TAG + "login token invalid,refresh token");
                            // On -1, the token is refreshed and bindPhone is called again with the
                            // same phone and code. That call shows the waiting dialog again and
                            // sends a fresh request.
                            RefreshTokenUtil.refreshToken(floatMangerActivity, new RefreshTokenCallback() {
                                @Override
                                public void onSuccess() {
                                    bindPhone(phone,code);
                                }

                                @Override
                                public void onFailure() {
                                    DialogView.cancelDialog();
                                    ToastUtil.showShortT(floatMangerActivity, ResourcesUtils.getStringFromRes(floatMangerActivity, "htsd_login_tip"));
                                }
                            });
                        }else {
                            LogUtils.d(TAG + "sdk account bind phone fail");
                            //绑定失败 恢复获取验证码按钮
                            getverifyBt.setText(ResourcesUtils.getStringFromRes(floatMangerActivity, "htsd_get_phonecode"));
                            getverifyBt.setClickable(true);
                            ToastUtil.showShortT(floatMangerActivity, null != resp ? resp.msg : ResourcesUtils.getStringFromRes(floatMangerActivity, "htsd_account_bindphone_fail"));
                        }
                    }
                });
    }

}
