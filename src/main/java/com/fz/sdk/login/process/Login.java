/*
 * Runs the account flows against the server: password, phone-code, one-click and token-based
 * login, plus account removal. Each request shows a waiting dialog and dismisses it in both the
 * failure and response callbacks. Responses are parsed into LoginRep, and only resultCode 1 counts
 * as success; otherwise the server message, or a fallback string when parsing gave null, is
 * toasted. Successful logins store account data, report analytics and hand off to
 * RealName.checkRealName, which either shows verification or ends in loginSuccess. loginSuccess
 * passes a LoginInfo to the static loginCallback, which has to be set by then for the host to hear
 * of the login.
 */
package com.fz.sdk.login.process;

import com.fz.sdk.FzSdkManager;
import com.fz.sdk.ILoginCallback;
import com.fz.sdk.LoginInfo;
import com.fz.sdk.analytics.DorratiaAnalyticsSDK;
import com.fz.sdk.common.config.Global;
import com.fz.sdk.common.config.SPField;
import com.fz.sdk.common.config.UrlConst;
import com.fz.sdk.common.http.HttpUtils;
import com.fz.sdk.common.utils.RequestJasonFactory;
import com.fz.sdk.common.utils.ToastUtil;
import com.fz.sdk.common.views.DialogView;
import com.fz.sdk.connect.Connector;
import com.fz.sdk.login.LoginActivity;
import com.fz.sdk.login.dao.LoginRep;
import com.fz.sdk.login.floatview.FloatingViewManager;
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
import com.htsd.sdk.views.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class Login {
    private static final String TAG = Login.class.getSimpleName();

    private Login() {

    }

    /**
     * Deletes the current account on the server and, on success, logs the user out locally.
     */
    public void removeAccount(BaseActivity activity) {
        DialogView.showWaitingDialog(activity);
        String token = (String) SPHelper.getInstance(activity).getSp(SPField.DORRATIA_TOKEN, "");
        // Read up front and captured by the callback, so the later delete uses the id stored when
        // removal began.
        String openId = (String) SPHelper.getInstance(activity).getSp(SPField.DORRATIA_OPEN_ID, "");

        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        // Only the token is sent, as a parameter map with an empty body.
        HttpUtils.post(activity, UrlConst.getRemoveAccountUrl(), map, "", new ResultCallBack() {
            @Override
            public void onError(String reason, int errorCode, int httpErrorCode) {
                super.onError(reason, errorCode, httpErrorCode);
                LogUtils.d(TAG + "remove account error");
                DialogView.cancelDialog();
                ToastUtil.showShortT(activity, ResourcesUtils.getStringFromRes(activity, "htsd_float_remove_fail"));
            }

            @Override
            public void onSuccess() {
                // Local state is torn down before the host is told. The cached session and stored
                // account are removed, the switch flag is set, the floating icon is removed,
                // connector info is cleared and the activity is finished; only then does logout()
                // run on the host callback.
                DialogView.cancelDialog();
                AccountHelper.clearCache(activity);
                AccountHelper.deleteAccountByOpenId(activity, openId);
                Global.isSwitchAccount = true;
                FloatingViewManager.getFloatingViewManager().remove();
                Connector.clearInfo();
                activity.finish();
                FzSdkManager.callback.logout();
            }
        });
    }

    public void userNameLogin(LoginActivity activity, String username, String password) {
        DialogView.showWaitingDialog(activity);
        // Credentials go in a JSON body built by the request factory.
        String userLoginRequestJSON = RequestJasonFactory.getInstance(activity).getUserLoginRequestJSON(username, password).toString();
        HttpUtils.post(activity, UrlConst.getUserLoginUrl(), userLoginRequestJSON, new Callback() {
            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.d(TAG + "sdk login error");
                DialogView.cancelDialog();
                ToastUtil.showShortT(activity, ResourcesUtils.getStringFromRes(activity, "htsd_login_fail"));
            }

            @Override
            public void onResponse(Response response) {
                DialogView.cancelDialog();
                LoginRep loginRep = JsonUtil.parseJSonObjectNotShortName(LoginRep.class, response.responseContent.toString());
                if (loginRep != null && loginRep.resultCode == 1) {
                    // The session is cached first, then the account record is saved or updated.
                    AccountHelper.saveAccountToCache(activity, loginRep);
                    // When the server returns no password, the typed one is stored with the
                    // account in its place.
                    if (loginRep.getAccountPassword() == null || loginRep.getAccountPassword().isEmpty()) {
                        loginRep.setAccountPassword(password);
                    }
                    AccountHelper.saveOrUpdateAccount(activity, loginRep);
                    DorratiaAnalyticsSDK.getInstance().onLogin(activity);
                    // The host is not told here; checkRealName either shows the verification view
                    // or calls loginSuccess.
                    RealName.getInstance().checkRealName(activity, loginRep);
                } else {
                    LogUtils.d(TAG + "sdk login fail");
                    ToastUtil.showShortT(activity, loginRep != null ? loginRep.msg : ResourcesUtils.getStringFromRes(activity, "htsd_login_fail"));
                }

            }
        });
    }

    /**
     * Finishes a one-click registration from a LoginRep already obtained, with no request. It
     * saves all account data, reports both register and login events, then runs the real-name
     * check.
     */
    public void oneClickRegisterFinished(LoginActivity activity, LoginRep loginRep) {
        AccountHelper.saveAllAccountData(activity, loginRep);
        DorratiaAnalyticsSDK.getInstance().onRegister(activity, loginRep.getOpenId());//上报注册事件
        DorratiaAnalyticsSDK.getInstance().onLogin(activity);//上报登录事件
        RealName.getInstance().checkRealName(activity, loginRep);
    }


    /**
     * Only fetches the generated account; nothing is saved here, and the result is handed to the
     * one-key screen through Router.
     */
    public void queryOneClickRegister(LoginActivity activity) {
        DialogView.showWaitingDialog(activity);
        String fastLoginRequestJSON = RequestJasonFactory.getInstance(activity).getFastLoginRequestJSON().toString();
        HttpUtils.post(activity, UrlConst.getFastLoginUrl(), fastLoginRequestJSON, new Callback() {
            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.d(TAG + "sdk fast login error");
                DialogView.cancelDialog();
                ToastUtil.showShortT(activity, ResourcesUtils.getStringFromRes(activity, "htsd_login_fail"));
            }

            @Override
            public void onResponse(Response response) {
                DialogView.cancelDialog();
                LoginRep loginRep = JsonUtil.parseJSonObjectNotShortName(LoginRep.class, response.responseContent);
                if (loginRep != null && loginRep.resultCode == 1) {
                    LogUtils.d(TAG + "sdk fast login success");
                    Router.getInstance().goOnekeyLogin(activity, loginRep);
                } else {
                    LogUtils.d(TAG + "sdk fast login fail");
                    ToastUtil.showShortT(activity, loginRep != null ? loginRep.msg : ResourcesUtils.getStringFromRes(activity, "htsd_login_fail"));
                }
            }
        });

    }

    public void phoneLogin(LoginActivity activity, String phone, String smsCode) {
        // Checked before the dialog is shown, so an empty code returns with no dialog to dismiss;
        // the phone number is not checked here.
        if (StringUtils.isEmpty(smsCode)) {
            ToastUtil.showShortT(activity, ResourcesUtils.getStringFromRes(activity, "htsd_phone_tip"));
            return;
        }
        DialogView.showWaitingDialog(activity);

        String phoneLoginRequestJSON = RequestJasonFactory.getInstance(activity).getPhoneLoginRequestJSON(phone, smsCode).toString();
        HttpUtils.post(activity, UrlConst.getPhoneLoginUrl(), phoneLoginRequestJSON, new Callback() {
            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.d(TAG + "sdk phone login error");
                DialogView.cancelDialog();
                ToastUtil.showShortT(activity, ResourcesUtils.getStringFromRes(activity, "htsd_login_fail"));
            }

            @Override
            public void onResponse(Response response) {
                DialogView.cancelDialog();
                LoginRep loginRep = JsonUtil.parseJSonObjectNotShortName(LoginRep.class, response.responseContent);
                if (loginRep != null && loginRep.resultCode == 1) {
                    AccountHelper.saveAllAccountData(activity, loginRep);
                    // The register event is sent only for an account the server marks as new,
                    // while the login event goes out on every success.
                    if (loginRep.isNewUser()) {
                        DorratiaAnalyticsSDK.getInstance().onRegister(activity, loginRep.getOpenId());//上报注册事件
                    }
                    DorratiaAnalyticsSDK.getInstance().onLogin(activity);//上报登录事件
                    RealName.getInstance().checkRealName(activity, loginRep);
                } else {
                    LogUtils.d(TAG + "sdk phone login fail");
                    ToastUtil.showShortT(activity, loginRep != null ? loginRep.msg : ResourcesUtils.getStringFromRes(activity, "htsd_login_fail"));
                }
            }
        });

    }

    //自动登录
    public void autoLogin(LoginActivity activity, LoginRep loginRep) {
        DialogView.showWaitingDialog(activity);
        Map<String, String> map = new HashMap<>();
        // Token-only login: the token of the stored LoginRep is sent as a parameter with an empty
        // body.
        map.put("token", loginRep.getToken());
        HttpUtils.post(activity, UrlConst.getAutoLoginUrl(), map, "", new Callback() {
            @Override
            public void onFailure(Request request, Exception e) {
                DialogView.cancelDialog();
                LogUtils.d(TAG + "sdk login error");
                ToastUtil.showShortT(activity, ResourcesUtils.getStringFromRes(activity, "htsd_login_fail"));
                // A network failure, like a rejected token below, sends the user to the phone
                // login screen.
                Router.getInstance().goPhoneLogin(activity);
            }

            @Override
            public void onResponse(Response response) {
                DialogView.cancelDialog();
                // This local hides the method's loginRep parameter, so from here the name means
                // the fresh server reply, not the stored one.
                LoginRep loginRep = JsonUtil.parseJSonObjectNotShortName(LoginRep.class, response.responseContent);
                if (loginRep != null && loginRep.resultCode == 1) {
                    LogUtils.d(TAG + "auto sdk login success");
                    AccountHelper.saveAllAccountData(activity, loginRep);
                    // Sets the analytics user id rather than sending a login event.
                    DorratiaAnalyticsSDK.getInstance().setUserUniqueID(loginRep.getOpenId());//设置用户唯一标识
                    RealName.getInstance().checkRealName(activity, loginRep);
                } else {
                    LogUtils.d(TAG + "auto sdk login fail");
                    ToastUtil.showShortT(activity, loginRep != null ? loginRep.msg : ResourcesUtils.getStringFromRes(activity, "htsd_login_fail"));
                    Router.getInstance().goPhoneLogin(activity);
                }
            }
        });
    }

    //登录成功回调
    public void loginSuccess(BaseActivity activity, LoginRep loginRep) {
        // A null result returns before any state changes, so the host callback is not called.
        if (loginRep == null) {
            return;
        }
        // Clears the first-login flag after any successful login, so later reads return false.
        if ((Boolean) SPHelper.getInstance(activity).getSp(SPField.PROTOCOL_FIRST_LOGIN, true)) {//登录成功后，标识协议阅读
            SPHelper.getInstance(activity).put(SPField.PROTOCOL_FIRST_LOGIN, false);
        }
        Connector.loginSuccess(loginRep.getOpenId(), 1, loginRep.getPhone(), loginRep.getAccountName(), loginRep.getToken());

        // The game id is kept globally, then the host gets a LoginInfo copied field by field from
        // the reply: openId, game URL, timestamp, sign and age.
        FzSdkManager.mGameId = loginRep.getGameId();
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setOpenId(loginRep.getOpenId());
        loginInfo.setGameUrl(loginRep.getGameUrl());
        loginInfo.setTimestamp(loginRep.getTimestamp());
        loginInfo.setSign(loginRep.getSign());
        loginInfo.setAge(loginRep.getAge());

        // With no callback set, the host is not notified and the activity stays open; with one
        // set, only a LoginActivity is finished.
        if (loginCallback != null) {
            loginCallback.onLoginSuccess(loginInfo);
            if (activity instanceof LoginActivity) {
                activity.finish();
            }
        }
    }

    private static class Holder {
        private static final Login instance = new Login();
    }

    public static Login getInstance() {
        return Holder.instance;
    }

    /**
     * Static and public, so one host callback serves the singleton; loginSuccess reads it at call
     * time.
     */
    public static ILoginCallback loginCallback;
}
