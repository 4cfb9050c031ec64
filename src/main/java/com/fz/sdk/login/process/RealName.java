/*
 * Handles real-name verification and the limit on play time for minors that follows each login.
 * checkRealName takes a login result and opens RealNameView when verification is required and no
 * age is known. Otherwise it decides between calling loginSuccess at once and starting the
 * countdown for minors. realNameAuth submits the name and ID number, saves the returned age, then
 * applies the same minor rules. An invalid token triggers a refresh and a retry with the same
 * arguments.
 */
package com.fz.sdk.login.process;

import com.fz.sdk.common.config.SPField;
import com.fz.sdk.common.config.UrlConst;
import com.fz.sdk.common.http.HttpUtils;
import com.fz.sdk.common.utils.RefreshTokenCallback;
import com.fz.sdk.common.utils.RefreshTokenUtil;
import com.fz.sdk.common.utils.RequestJasonFactory;
import com.fz.sdk.common.utils.ToastUtil;
import com.fz.sdk.common.views.DialogView;
import com.fz.sdk.dialog.TipDialog;
import com.fz.sdk.login.dao.LoginRep;
import com.fz.sdk.login.dao.RealNameRep;
import com.fz.sdk.login.utils.AccountHelper;
import com.fz.sdk.login.utils.CountdownRealUtils;
import com.fz.sdk.login.view.RealNameView;
import com.htsd.sdk.http.Callback;
import com.htsd.sdk.http.Request;
import com.htsd.sdk.http.Response;
import com.htsd.sdk.utils.JsonUtil;
import com.htsd.sdk.utils.LogUtils;
import com.htsd.sdk.utils.ResourcesUtils;
import com.htsd.sdk.utils.SPHelper;
import com.htsd.sdk.views.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class RealName {
    private static final String TAG = RealName.class.getSimpleName();

    private RealName() {

    }

    /**
     * 认证
     */
    public void realNameAuth(BaseActivity baseActivity, String realName, String cardNumber, LoginRep loginRep) {
        DialogView.showWaitingDialog(baseActivity);
        // The token goes in the parameter map, and the name and card number go in the JSON body.
        String token = (String) SPHelper.getInstance(baseActivity).getSp(SPField.DORRATIA_TOKEN, "");
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", token);
        String jsonBody = RequestJasonFactory.getInstance(baseActivity).getRealNameRequestJSON(realName, cardNumber).toString();
        HttpUtils.post(baseActivity, UrlConst.getRealNameUrl(), map, jsonBody, new Callback() {
            @Override
            public void onFailure(Request request, Exception e) {
                DialogView.cancelDialog();
                LogUtils.d(TAG + "real error");
                ToastUtil.showShortT(baseActivity, ResourcesUtils.getStringFromRes(baseActivity, "htsd_reanlname_fail"));
            }

            @Override
            public void onResponse(Response response) {
                DialogView.cancelDialog();
                RealNameRep realNameRep = JsonUtil.parseJSonObjectNotShortName(RealNameRep.class, response.responseContent);
                if (realNameRep != null && realNameRep.resultCode == 1) {
                    LogUtils.d(TAG + "realname success");
                    // The age is saved under its own preference key, and on the LoginRep when one
                    // was given, so the stored account carries it too.
                    SPHelper.getInstance(baseActivity).put("dorratia_age", realNameRep.getAge());
                    if (loginRep != null) {
                        loginRep.setAge(realNameRep.getAge());
                        AccountHelper.saveOrUpdateAccount(baseActivity, loginRep);
                    }
                    // Minor rule: with the limit switch on and an age from 1 to 17, the countdown
                    // starts whatever the cooldown value. Only when the cooldown is positive does
                    // loginSuccess run first, followed by the tip dialog. Any other age, or the
                    // switch off, goes straight to loginSuccess.
                    if (realNameRep.getIndulgeSwitchs()) {
                        if (realNameRep.getAge() > 0 && realNameRep.getAge() < 18) {
                            if (realNameRep.getIndulgeCd() > 0) {
                                Login.getInstance().loginSuccess(baseActivity, loginRep);//登录时先回调，然后再开始防沉迷计时
                                // Showing a dialog needs the UI thread, so it is posted there.
                                baseActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        new TipDialog().setArguments(baseActivity).setContent(realNameRep.getIndulgeMsg()).show(baseActivity.getFragmentManager(), TipDialog.TAG);
                                    }
                                });
                            }
                            CountdownRealUtils.starTime(baseActivity, realNameRep.getIndulgeCd(), realNameRep.getIndulgeMsg());
                        } else {
                            Login.getInstance().loginSuccess(baseActivity, loginRep);
                        }
                    } else {
                        Login.getInstance().loginSuccess(baseActivity, loginRep);
                    }
                } else if (realNameRep != null && realNameRep.resultCode == -1) {
                    LogUtils.d(TAG + "token invalid,refresh token");
                    RefreshTokenUtil.refreshToken(baseActivity, new RefreshTokenCallback() {
                        @Override
                        public void onFailure() {
                            LogUtils.d(TAG + "realname fail");
                            ToastUtil.showShortT(baseActivity, ResourcesUtils.getStringFromRes(baseActivity, "htsd_login_tip"));
                        }

                        @Override
                        public void onSuccess() {
                            realNameAuth(baseActivity, realName,cardNumber,loginRep);
                        }

                    });
                } else {
                    LogUtils.d(TAG + "realname fail");
                    ToastUtil.showShortT(baseActivity, realNameRep != null ? realNameRep.msg : ResourcesUtils.getStringFromRes(baseActivity, "htsd_reanlname_fail"));
                }
            }
        });
    }

    //开启实名认证
    public void checkRealName(BaseActivity baseActivity, LoginRep loginRep) {
        // Verification is shown when no age is known and the real-name switch is on. For example,
        // age 0 with that switch off skips it, and since the minor rule below also needs the
        // switch, it reaches loginSuccess.
        if (loginRep.getAge() <= 0 && loginRep.isRealNameSwitchs()) {
            baseActivity.clearStackPop(new RealNameView(baseActivity, loginRep));
        } else {
            // Same minor rule as in realNameAuth, except the real-name switch must also be on.
            if (loginRep.isIndulgeSwitchs()) {
                if (loginRep.isRealNameSwitchs() && loginRep.getAge() > 0 && loginRep.getAge() < 18) {
                    if (loginRep.getIndulgeCd() > 0) {
                        Login.getInstance().loginSuccess(baseActivity, loginRep);//登录时先回调，然后再开始防沉迷计时
                        baseActivity.runOnUiThread(() -> new TipDialog().setArguments(baseActivity).setContent(loginRep.getIndulgeMsg()).show(baseActivity.getFragmentManager(), TipDialog.TAG));
                    }
                    CountdownRealUtils.starTime(baseActivity, loginRep.getIndulgeCd(), loginRep.getIndulgeMsg());
                } else {
                    Login.getInstance().loginSuccess(baseActivity, loginRep);
                }
            } else {
                Login.getInstance().loginSuccess(baseActivity, loginRep);
            }

        }
    }


    /**
     * Holder class so the single instance is created on the first getInstance call.
     */
    private static class Holder {
        private static final RealName instance = new RealName();
    }

    public static RealName getInstance() {
        return Holder.instance;
    }
}
