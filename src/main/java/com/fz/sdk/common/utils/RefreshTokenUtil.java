/*
 * Renews the login token with the stored refresh token and, when renewal is impossible, wipes the
 * stored tokens and sends the user to login. refreshToken posts through the HttpUtils overload
 * without token handling, so it cannot itself start another refresh, and reports to a
 * RefreshTokenCallback. tokenFailed is the fallback that callers run after a failed refresh or an
 * invalid-token reply.
 */
package com.fz.sdk.common.utils;

import android.app.Activity;
import android.content.Intent;

import com.fz.sdk.common.config.Global;
import com.fz.sdk.common.config.SPField;
import com.fz.sdk.common.config.UrlConst;
import com.fz.sdk.common.dao.RefreshToken;
import com.fz.sdk.common.http.HttpUtils;
import com.fz.sdk.login.LoginActivity;
import com.fz.sdk.login.dao.LoginRep;
import com.fz.sdk.login.process.Router;
import com.fz.sdk.login.utils.AccountHelper;
import com.htsd.sdk.http.Callback;
import com.htsd.sdk.http.Request;
import com.htsd.sdk.http.Response;
import com.htsd.sdk.utils.JsonUtil;
import com.htsd.sdk.utils.LogUtils;
import com.htsd.sdk.utils.SPHelper;

/**
 * 提供刷新token的工具类。
 */
public class RefreshTokenUtil {

    private static String TAG="RefreshToken_";

    /**
     * 当token失效，提供刷新token的方法。
     * @param context 刷新token所在页面的上下文。
     * @param refreshTokenCallback 刷新token回调，完成后执行回调。
     */
    public static void refreshToken(final Activity context, final RefreshTokenCallback refreshTokenCallback) {
        // Defaults to an empty refresh token when none is stored; the request is still sent.
        String refreshToken = (String) SPHelper.getInstance(context).getSp(SPField.DORRATIA_REFRESH_TOKEN, "");
        String mParamsStr = RequestJasonFactory.getInstance(context).getRefreshTokenRequestJSON(refreshToken).toString();

        // refreshTokenCallback is used without a null check, so callers must pass one.
        HttpUtils.post(context, UrlConst.getRefreshTokenUrl(), mParamsStr, new Callback() {
            @Override
            public void onFailure(Request request, Exception e) {
                refreshTokenCallback.onFailure();
            }

            @Override
            public void onResponse(Response response) {
                RefreshToken refreshTokenResult = JsonUtil.parseJSonObjectNotShortName(RefreshToken.class, response.responseContent.toString());
                // Success needs resultCode 1 and a saved account for the cached open id; any other
                // reply, a failed parse or a missing account counts as failure.
                if (refreshTokenResult != null && refreshTokenResult.resultCode == 1) {
                    LogUtils.d(TAG+"get token success");
                    LoginRep account = AccountHelper.getAccountByOpenID(context, AccountHelper.getOpenIdFormCache(context));
                    if (account != null) {
                        account.setRefreshToken(refreshTokenResult.getRefreshToken());
                        account.setToken(refreshTokenResult.getToken());
                        // The cache is written before onSuccess because the HttpUtils retry reads
                        // the new token back from the cache.
                        AccountHelper.saveAccountToCache(context, account);
                        AccountHelper.saveOrUpdateAccount(context, account);
                        refreshTokenCallback.onSuccess();
                    } else {
                        refreshTokenCallback.onFailure();
                    }
                } else {
                    refreshTokenCallback.onFailure();
                }

            }

        });
    }

    /**
     * 刷新token失败，满足跳转条件。跳转至登录界面。
     * @param context 需要跳转的上下文。
     */
    public static void tokenFailed(final Activity context) {
        LoginRep account = AccountHelper.getAccountByOpenID(context, AccountHelper.getOpenIdFormCache(context));
        // With no matching account nothing is cleared, but the user is still sent to login below.
        if (account != null) {
            account.setToken("");
            account.setRefreshToken("");
            AccountHelper.saveOrUpdateAccount(context, account);
            AccountHelper.clearCache(context);
        }
        if (context instanceof LoginActivity) {
            // Inside LoginActivity the flow switches to phone login; elsewhere isSwitchAccount is
            // set and LoginActivity is started with FLAG_ACTIVITY_NEW_TASK, and the current
            // activity is not finished here.
            Router.getInstance().goPhoneLogin((LoginActivity) context);
        } else {
            Global.isSwitchAccount = true;
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(context, LoginActivity.class);
            context.startActivity(intent);
        }
    }
}
