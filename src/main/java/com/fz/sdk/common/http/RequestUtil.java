/*
 * Sends the SDK's phone-code, phone-verification, password-reset and update-check requests. Each
 * method builds a JSON body through RequestJasonFactory, turns it into a string and posts it to a
 * UrlConst endpoint through HttpUtils. The shared instance comes from a lazily loaded holder class
 * and keeps no state of its own. Calls that pass an Activity together with a header map go through
 * the HttpUtils overload that refreshes an expired token and retries. setNewPassword uses the
 * overload without an Activity, which sends the request as is.
 */
package com.fz.sdk.common.http;

import android.app.Activity;
import android.widget.Button;

import com.fz.sdk.FzSdkManager;
import com.fz.sdk.common.config.Global;
import com.fz.sdk.common.config.SPField;
import com.fz.sdk.common.config.UrlConst;
import com.fz.sdk.common.utils.RequestJasonFactory;
import com.fz.sdk.common.utils.ToastUtil;
import com.fz.sdk.login.LoginActivity;
import com.fz.sdk.login.dao.LoginRep;
import com.fz.sdk.login.floatview.FloatingViewManager;
import com.fz.sdk.login.utils.AccountHelper;
import com.fz.sdk.login.view.PhoneLoginView;
import com.htsd.sdk.http.Callback;
import com.htsd.sdk.http.ResultCallBack;
import com.htsd.sdk.utils.LogUtils;
import com.htsd.sdk.utils.ResourcesUtils;
import com.htsd.sdk.utils.SPHelper;
import com.htsd.sdk.utils.ViewUtils;

import java.util.HashMap;

public class RequestUtil {
    private static final String TAG = "RequestUtil";
    private RequestUtil() {
    }

    public static RequestUtil getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        private static final RequestUtil instance = new RequestUtil();
    }



    /**
     * 手机注册／找回密码获取验证码
     * @param context
     * @param phoneNumber
     */
    public void getPhoneCode(final Activity context, String phoneNumber, String appName,final Button btSend) {
        String mParamsStr = RequestJasonFactory.getInstance(context).getPhoneCodeRequestJSON(phoneNumber, appName, "","").toString();
        // This overload posts without headers, so no token is sent and no refresh is attempted;
        // results arrive through the ResultCallBack onSuccess and onError methods.
        HttpUtils.post(context, UrlConst.getPhoneCodeUrl(), mParamsStr, new ResultCallBack() {
            @Override
            public void onSuccess() {
                ToastUtil.showShortT(context, ResourcesUtils.getStringFromRes(context, "htsd_get_phone_code_success"));
                // btSend may be null; the success toast still shows, but no countdown starts.
                if(btSend!=null) {
                    ViewUtils.startCountDown(btSend, context);
                }
            }

            @Override
            public void onError(String msg, int requestCode, int resultCode) {
                // Runs the ResultCallBack behaviour first, then shows the same failure toast
                // whatever msg or resultCode was.
                super.onError(msg, requestCode, resultCode);
                ToastUtil.showShortT(context, ResourcesUtils.getStringFromRes(context, "htsd_get_phonecode_fail"));
            }
        });
    }

    /**
     * 手机注册／找回密码获取验证码增加一个app参数，如果为true表示需要添加token
     * @param context
     * @param phoneNumber
     * @param appName
     * @param app
     * @param callback
     */
    public void getPhoneCode(final Activity context, String phoneNumber, String appName, boolean app,Callback callback) {
        String mParamsStr = RequestJasonFactory.getInstance(context).getPhoneCodeRequestJSON(phoneNumber, appName, "","").toString();
        if (app){
            // The token comes from the "dorratia_token" preference and defaults to "". Here it is
            // sent in the header even when empty.
            String token = (String) SPHelper.getInstance(context).getSp(SPField.DORRATIA_TOKEN, "");
            // This goes through the refresh-and-retry overload, so a -1 or -2 reply refreshes the
            // token and resends with the new one, replacing the header value read here.
            HttpUtils.post(context, UrlConst.getPhoneCodeUrl(), getHeadMap("token", token), mParamsStr, callback);
        }else {
            HttpUtils.post(context, UrlConst.getPhoneCodeUrl(), mParamsStr, callback);
        }
    }

    /**
     * app内验证手机验证码
     * @param context
     * @param phoneNumber
     * @param phoneCode
     * @param app
     * @param callback
     */
    public void verifyPhoneCode(final Activity context, String phoneNumber, String phoneCode,boolean app,Callback callback) {
        String mParamsStr = RequestJasonFactory.getInstance(context).getPhoneVerifyRequestJSON(phoneNumber, phoneCode).toString();
        if (app){
            String token = (String) SPHelper.getInstance(context).getSp(SPField.DORRATIA_TOKEN, "");
            // When app is true but no token is stored, the request still goes to
            // getCheckPhoneUrl(true), only without a token header; when app is false it goes to
            // getCheckPhoneUrl(false).
            if (!token.isEmpty()) {
                HttpUtils.post(context, UrlConst.getCheckPhoneUrl(true), getHeadMap("token", token), mParamsStr, callback);
                return;
            }
        }
        HttpUtils.post(context, UrlConst.getCheckPhoneUrl(app), mParamsStr, callback);
    }


    /**
     * Returns a new mutable HashMap with one entry; it must stay mutable because the token-refresh
     * retry in HttpUtils puts the new token into this same map.
     */
    public HashMap<String,String> getHeadMap(String key,String value){
        HashMap<String,String> map=new HashMap<>();
        map.put(key,value);
        return map;
    }

    public void setNewPassword(final Activity context, String token, final String newPassword, String accountCode ,final String openId) {
        String mParamsStr=RequestJasonFactory.getInstance(context).getSetPasswordRequestJSON(newPassword,accountCode).toString();
        // Uses the post overload without an Activity, so the given token is sent once and an
        // expired-token reply is handed straight to this callback.
        HttpUtils.post(UrlConst.getSetPassword(), getHeadMap("token",token), mParamsStr, new ResultCallBack() {

            @Override
            public void onSuccess() {
                LogUtils.d(TAG+"sdk account change psw success");

                // 找到对应的账号，进行修改密码
                if (openId != null && !openId.isEmpty()) {
                    LoginRep account = AccountHelper.getAccountByOpenID(context, openId);
                    if (account != null) {
                        account.setAccountPassword(newPassword);
                        AccountHelper.saveOrUpdateAccount(context, account);
                    }
                }
                // Toast and navigation run on the UI thread. In a LoginActivity the stack is reset
                // to a new phone login view; from any other Activity the cached login is cleared,
                // the floating view removed, the host told of logout and the activity finished
                // with isSwitchAccount set.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShortT(context, ResourcesUtils.getStringFromRes(context, "htsd_account_changepassword_suc"));
                        if (context instanceof LoginActivity) {
                            PhoneLoginView view = new PhoneLoginView((LoginActivity) context);
                            ((LoginActivity) context).clearStackPop(view);
                        } else {
                            Global.isSwitchAccount = true;
                            Global.switchAccountPhoneLogin = false;
                            AccountHelper.clearCache(context);
                            FloatingViewManager.getFloatingViewManager().remove();
                            FzSdkManager.callback.logout();
                            context.finish();
                        }
                    }
                });
            }

            @Override
            public void onError(String msg, int requestCode, int resultCode) {
                super.onError(msg, requestCode, resultCode);
            }
        });
    }

    //更新请求
    public void getUpdate(final Activity context, Callback callback){
        // The body is built from the Activity itself; no header is sent, so no token refresh
        // applies.
        String mParamsStr = RequestJasonFactory.getInstance(context).getUpdateJson(context).toString();
        HttpUtils.post(context, UrlConst.getQueryUpdate(), mParamsStr, callback);
    }
}
