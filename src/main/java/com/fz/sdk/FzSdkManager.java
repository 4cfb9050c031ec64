/*
 * Does the work behind FzOpenSDK. init records the callback and activity, prepares helpers, clears
 * cached account data and registers the package with Connector. It then sends an activation
 * report, starts analytics, reports success synchronously and checks for updates. login,
 * switchAccount and pay pass their inputs to LoginActivity or PayActivity through static fields
 * and start them as new tasks. report, logout and exit send role data and teardown to Connector,
 * AccountHelper, the floating view and analytics. Resume and pause attach and remove the floating
 * view around the analytics hooks.
 */
package com.fz.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.fz.sdk.analytics.AnalyticsReportUtil;
import com.fz.sdk.analytics.DorratiaAnalyticsSDK;
import com.fz.sdk.common.config.FzRoleInfo;
import com.fz.sdk.common.config.Global;
import com.fz.sdk.common.config.SPField;
import com.fz.sdk.common.config.UrlConst;
import com.fz.sdk.common.utils.PermissionsUtils;
import com.fz.sdk.connect.Connector;
import com.fz.sdk.login.LoginActivity;
import com.fz.sdk.login.floatview.FloatingViewManager;
import com.fz.sdk.login.floatview.SpecialShapedUtil;
import com.fz.sdk.login.process.Login;
import com.fz.sdk.login.utils.AccountHelper;
import com.fz.sdk.pay.PayActivity;
import com.htsd.sdk.utils.GsonUtils;
import com.htsd.sdk.utils.LogUtils;
import com.htsd.sdk.utils.SPHelper;

/**
 * Describe：对外接口
 */
public class FzSdkManager {

    /**
     * Static and set by init, so each init call replaces the callback for every user of the class.
     */
    public static IInitCallback callback;
    public static int mGameId;
    /**
     * Activity from the latest init call; null before init.
     */
    private Activity activity;

    private FzSdkManager() {
    }

    private static class Holder {
        private static final FzSdkManager instance = new FzSdkManager();
    }

    public static FzSdkManager getInstance() {
        return Holder.instance;
    }

    public Activity getActivity() {
        return activity;
    }

    public Application getApplication() {
        // Null if FzApp is not the running Application or its onCreate has not run yet.
        return FzApp.getApplication();
    }

    public void init(Activity activity, IInitCallback callback) {
        LogUtils.d("init invoking");
        FzSdkManager.callback = callback;
        this.activity = activity;
        SpecialShapedUtil.getInstance().init(this.activity);
        // The account cache is cleared on every init, with the same call that logout and exit
        // make.
        AccountHelper.clearCache(activity);
        Connector.init(activity, Global.GAME_PACKAGE_ID);
        AnalyticsReportUtil.getInstance().reportActive(activity);
        DorratiaAnalyticsSDK.getInstance().init(activity);
        // Success is reported synchronously once the setup calls return, before the update query
        // starts.
        callback.onInitSuccess();
        Global.queryUpdate(activity);
    }

    public void login(Activity activity, ILoginCallback loginCallback) {
        SPHelper.getInstance(activity).put(SPField.IS_GET_PERMISSION, true);
        LogUtils.d("login invoking");
        Login.loginCallback = loginCallback;
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Opens the same LoginActivity as login but sets no callback, so Login.loginCallback keeps
     * whatever the last login call stored.
     */
    public void switchAccount(Activity activity) {
        LogUtils.d("login invoking");
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    public void pay(Activity activity, FzPayParams payOrderParams, IPayCallback payCallback) {
        LogUtils.d("pay invoking");
        // Handed over through static fields, which must be set before startActivity so the new
        // activity can read them.
        PayActivity.payOrderParams = payOrderParams;
        PayActivity.payCallback = payCallback;
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(activity, PayActivity.class);
        activity.startActivity(intent);
    }

    public void setDebug(boolean isDebug) {
        LogUtils.setDebug(isDebug);
    }

    public void setReleaseUrl(boolean isReleaseUrl) {
        LogUtils.d("setReleaseUrl invoking");
        UrlConst.setReleaseUrl(isReleaseUrl);
    }

    public void logout(Activity activity) {
        LogUtils.d("logout invoking");
        AccountHelper.clearCache(activity);
    }

    public void exit(Activity activity) {
        LogUtils.d("exit invoking");
        AccountHelper.clearCache(activity);
        // The floating view is removed before analytics is told to exit.
        FloatingViewManager.getFloatingViewManager().remove();

        //dorratia
        DorratiaAnalyticsSDK.getInstance().exit();
    }

    public void report(Activity activity, FzRoleInfo roleInfo) {
        if (roleInfo == null) {
            return;
        }
        LogUtils.e("角色信息上报：" + roleInfo);
        // Every non-null report is saved as JSON, whatever its data type.
        FzRoleInfo.saveData(GsonUtils.toJson(roleInfo));
        // Picks the analytics event from the data type: create goes to onCreateRole, login to
        // onRoleLogin and exit to analytics exit. Any other type, such as level, sends no
        // analytics event but still reaches Connector below.
        if (FzReportConstant.CREATE_ROLE.equals(roleInfo.getDataType())) {
            //dorratia 上报创建角色
            DorratiaAnalyticsSDK.getInstance().onCreateRole(activity, roleInfo.getRoleId());
        } else if (FzReportConstant.ROLE_LOGIN.equals(roleInfo.getDataType())) {
            LogUtils.d("角色信息上报：登录");
            //dorratia 上报登录角色
            DorratiaAnalyticsSDK.getInstance().onRoleLogin(activity, roleInfo.getRoleId());
        } else if (FzReportConstant.EXIT_GAME.equals(roleInfo.getDataType())) {
            //dorratia 上报退出
            DorratiaAnalyticsSDK.getInstance().exit();
        }

        // Connector receives every non-null report, including types that sent no analytics event.
        Connector.report(activity, roleInfo.getDataType(), roleInfo.getRoleId(), roleInfo.getRoleName(), roleInfo.getRoleLevel(), roleInfo.getAreaId());
    }


    public void onResume(Activity activity) {
        String name = (String) SPHelper.getInstance(activity).getSp(SPField.DORRATIA_ACCOUNT_NAME, "");
        String openId = (String) SPHelper.getInstance(activity).getSp(SPField.DORRATIA_OPEN_ID, "");
        // TextUtils.isEmpty treats null and empty alike, so a missing name or open id keeps the
        // floating view hidden.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(openId)) {
            FloatingViewManager.getFloatingViewManager().attach(activity);
        }
        DorratiaAnalyticsSDK.getInstance().onResume(activity);
    }

    public void onPause(Activity activity) {
        // Pairs with attach in onResume, so the view shows only while the host activity is
        // resumed.
        FloatingViewManager.getFloatingViewManager().remove();
        DorratiaAnalyticsSDK.getInstance().onPause(activity);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        PermissionsUtils.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    public void onNewIntent(Activity activity, Intent intent) {

    }

    public void onStop(Activity activity) {

    }

    public void onDestroy(Activity activity) {

    }

    public void onRestart(Activity activity) {

    }

    public void onBackPressed(Activity activity) {

    }

    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {

    }

    public void onCreate(Activity act) {

    }

    public void onStart(Activity act) {
    }
}
