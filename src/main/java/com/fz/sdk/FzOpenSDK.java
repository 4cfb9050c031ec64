/*
 * Gives the game a singleton entry point. Almost every method forwards its arguments unchanged to
 * the FzSdkManager method of the same name. The exceptions are getGamePackageId, which reads
 * Global.GAME_PACKAGE_ID, and onConfigurationChanged, which does nothing. init stores the activity
 * and the init callback on the manager. login and pay open SDK activities. The onXXX methods take
 * the host activity from its matching lifecycle callbacks.
 */
package com.fz.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.fz.sdk.common.config.FzRoleInfo;
import com.fz.sdk.common.config.Global;

/**
 * Describe：Game SDK 对外接口
 */
public class FzOpenSDK {

    /**
     * Holder idiom: the instance is built on the first getInstance call, and the JVM's class
     * initialisation makes that creation thread-safe.
     */
    private FzOpenSDK() {
    }

    private static class Holder {
        private static final FzOpenSDK instance = new FzOpenSDK();
    }

    public static FzOpenSDK getInstance() {
        return Holder.instance;
    }

    /**
     * Description：获取当前的游戏包id
     * Method：getGamePackageId
     *
     * @return 返回当前的包id
     */
    public int getGamePackageId() {
        return Global.GAME_PACKAGE_ID;
    }

    /**
     * Description:初始化游戏sdk
     * Method：init
     *
     * @param activity 游戏的activity
     */
    public void init(Activity activity, IInitCallback callback) {
        // The manager calls callback.onInitSuccess directly after its setup, so a null callback
        // throws only once that setup has already run.
        FzSdkManager.getInstance().init(activity, callback);
    }

    /**
     * Description：登录
     * Method：login
     *
     * @param activity 游戏的activity
     */
    public void login(Activity activity, ILoginCallback callback) {
        // The callback is kept in the static Login.loginCallback, and LoginActivity is started as
        // a new task.
        FzSdkManager.getInstance().login(activity, callback);
    }

    /**
     * Description：支付
     * Method：pay
     *
     * @param activity
     * @param payOrderParams
     */
    public void pay(Activity activity, FzPayParams payOrderParams, IPayCallback payCallback) {
        // Params and callback go into static PayActivity fields, so a second pay call before the
        // first finishes replaces them.
        FzSdkManager.getInstance().pay(activity, payOrderParams, payCallback);
    }

    /**
     * Description：退出登录
     * Method：logout
     */
    public void logout(Activity activity) {
        // Only clears the cached account; no callback reports the result.
        FzSdkManager.getInstance().logout(activity);
    }

    /**
     * Description：切换账号
     * Method：switchAccount
     */
    public void switchAccount(Activity activity) {
        FzSdkManager.getInstance().switchAccount(activity);
    }

    /**
     * Description：退出游戏
     * Method：exit
     *
     * @param activity
     */
    public void exit(Activity activity) {
        // Clears the account cache, removes the floating view and ends analytics; the activity
        // itself is not finished.
        FzSdkManager.getInstance().exit(activity);
    }

    /**
     * Description：上传数据
     * Method：report
     *
     * @param activity
     * @param roleInfo
     */
    public void report(Activity activity, FzRoleInfo roleInfo) {
        // A null roleInfo is ignored without error.
        FzSdkManager.getInstance().report(activity, roleInfo);
    }


    /**
     * Description：以下是生命周期，在相应生命周期调用
     * Method：onXXXX
     *
     * @param activity
     */
    public void onResume(Activity activity) {
        // Shows the floating view only when a stored account name and open id are both present,
        // then forwards to analytics.
        FzSdkManager.getInstance().onResume(activity);
    }

    public void onPause(Activity activity) {
        FzSdkManager.getInstance().onPause(activity);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Passed on to PermissionsUtils, which handles the result of the permission request.
        FzSdkManager.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        FzSdkManager.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        FzSdkManager.getInstance().onNewIntent(activity, intent);
    }

    public void onStop(Activity activity) {
        FzSdkManager.getInstance().onStop(activity);
    }

    public void onDestroy(Activity activity) {
        FzSdkManager.getInstance().onDestroy(activity);
    }

    public void onRestart(Activity activity) {
        FzSdkManager.getInstance().onRestart(activity);
    }

    public void onBackPressed(Activity activity) {
        FzSdkManager.getInstance().onBackPressed(activity);
    }


    /**
     * Nothing is forwarded here; configuration changes never reach the manager.
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
    }

    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        FzSdkManager.getInstance().onWindowFocusChanged(activity, hasFocus);
    }

    public void onCreate(Activity act) {
        FzSdkManager.getInstance().onCreate(act);
    }

    public void onStart(Activity act) {
        FzSdkManager.getInstance().onStart(act);
    }
}
