/*
 * Wraps the FzOpenSDK singleton in static calls for the game and turns its callbacks into integer
 * result codes on one shared FzSDKListener. The listener must be set before login or pay, since
 * both only log and return without it. Init reports 1 or 2, login reports 4 with a JSON string or
 * 5 with a message, and pay reports 10, 11 or 30. A successful login stores the openId that pay
 * then requires, so login must succeed before pay. The lifecycle methods at the end log and
 * forward each Activity event to the SDK unchanged.
 */
package com.quarivik.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.fz.sdk.FzOpenSDK;
import com.fz.sdk.FzPayParams;
import com.fz.sdk.IInitCallback;
import com.fz.sdk.ILoginCallback;
import com.fz.sdk.IPayCallback;
import com.fz.sdk.LoginInfo;
import com.fz.sdk.common.config.FzRoleInfo;
import com.fz.sdk.common.config.Global;

import org.json.JSONObject;

public class FzGameSdk {

    public static final String TAG = "FzGameSdk";
    /**
     * Shared by every callback below; login and pay check it for null first and do nothing but log
     * when it is missing.
     */
    private static FzSDKListener listener;
    /**
     * Starts as an empty string and is written only in the login success callback, so pay refuses
     * to run until a login has succeeded.
     */
    private static String openId = "";

    /**
     * 获取渠道包id
     */
    public static int getGamePackageId() {
        return FzOpenSDK.getInstance().getGamePackageId();
    }

    /**
     * 设置回调监听
     *
     * @param listener SDK回调监听
     */
    public static void setSDKListener(FzSDKListener listener) {
        Log.d(TAG, "调用setSDKListener()");
        FzGameSdk.listener = listener;

    }

    /**
     * 渠道sdk初始化
     *
     * @param activity 游戏Activity
     */
    public static void init(final Activity activity) {
        Log.d(TAG,"调用了init()方法");

        // Maps SDK init success to code 1 and failure to code 2; the SDK's logout event goes to
        // listener.onLogout, the same target as the public onLogout method.
        FzOpenSDK.getInstance().init(activity, new IInitCallback() {
            @Override
            public void onInitSuccess() {
                listener.onInitResult(1, "初始化渠道sdk成功");
            }

            @Override
            public void onInitFailed() {
                listener.onInitResult(2, "初始化渠道sdk失败");
            }

            @Override
            public void logout() {
                listener.onLogout();
            }

        });
    }

    /**
     * 上报角色信息
     *
     * @param activity      游戏Activity
     * @param fzPlayInfo    上报信息
     */
    public static void uploadPlayerInfo(final Activity activity, FzPlayInfo fzPlayInfo) {
        // A null report is only logged, so nothing reaches the SDK.
        if(fzPlayInfo == null){
            Log.d(TAG, "上报信息为空！");
            return;
        }
        // Copies each field one by one into the SDK's own role type; a field added to FzPlayInfo
        // is not reported unless it is copied here too.
        FzRoleInfo fzRoleInfo = new FzRoleInfo();
        fzRoleInfo.setDataType(fzPlayInfo.getDataType());
        fzRoleInfo.setRoleId(fzPlayInfo.getRoleID());
        fzRoleInfo.setRoleLevel(fzPlayInfo.getRoleLevel());
        fzRoleInfo.setRoleName(fzPlayInfo.getRoleName());
        fzRoleInfo.setAreaId(fzPlayInfo.getAreaID());
        fzRoleInfo.setAreaName(fzPlayInfo.getAreaName());
        fzRoleInfo.setVipGrade(fzPlayInfo.getVipGrade());
        fzRoleInfo.setReportTime(fzPlayInfo.getReportTime());
        fzRoleInfo.setExtension(fzPlayInfo.getExt());
        fzRoleInfo.setMoneyNum(fzPlayInfo.getMoneyNum());
        fzRoleInfo.setRolePower(fzPlayInfo.getRolePower());

        FzOpenSDK.getInstance().report(activity, fzRoleInfo);
    }

    /**
     * 登录
     *
     * @param activity 游戏Activity
     */
    public static void login(final Activity activity){
        // Without a listener the SDK login is never started, so no result code can come back.
        if(listener != null){
            FzOpenSDK.getInstance().login(activity, new ILoginCallback() {
                @Override
                public void onLoginSuccess(LoginInfo loginInfo) {
                    // A null login result is reported as code 5 and leaves the stored openId
                    // unchanged.
                    if(loginInfo == null){
                        listener.onLoginResult(5, "渠道登录数据空");
                        return;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject();
                        // The openId is stored before the JSON is built, so it stays set even if a
                        // later step throws and code 5 is reported instead.
                        openId = loginInfo.getOpenId();
                        jsonObject.put("openId", openId);
                        // The package id comes from the Global constant, not from
                        // getGamePackageId().
                        jsonObject.put("gamePackageId", Global.GAME_PACKAGE_ID);
                        jsonObject.put("timestamp",loginInfo.getTimestamp());
                        jsonObject.put("age",loginInfo.getAge());
                        jsonObject.put("sign",loginInfo.getSign());
                        jsonObject.put("gameUrl",loginInfo.getGameUrl());
                        // Produces one flat object with the keys openId, gamePackageId, timestamp,
                        // age, sign and gameUrl, passed to the listener as a string with code 4.
                        String loginDataStr = jsonObject.toString();
                        listener.onLoginResult(4, loginDataStr);
                    }catch (Exception e){
                        e.printStackTrace();
                        listener.onLoginResult(5, e.getMessage());
                    }
                }

                @Override
                public void onLoginFailed(String failedMessage) {
                    // The SDK's failure text is passed on unchanged with code 5.
                    listener.onLoginResult(5, failedMessage);
                }

                @Override
                public void onLoginCancel(String cancelMessage) {

                }
            });
        }else{
            Log.d(TAG,"请先设置回调接口！");
        }
    }

    /**
     * 支付
     *
     * @param activity     游戏Activity
     * @param fzPayParam 支付信息
     */
    public static void pay(final Activity activity, final FzPayParam fzPayParam) {
        // The checks run in a fixed order (listener, then login, then parameters). Each failure
        // only logs and returns, so the listener gets no pay result.
        if(listener == null){
            Log.d(TAG,"请先设置回调接口！");
            return;
        }

        // Both null and the initial empty string count as not logged in.
        if(getOpenId() == null || getOpenId().isEmpty()){
            Log.d(TAG,"请先登录再调用支付接口！");
            return;
        }

        if(fzPayParam == null){
            Log.d(TAG,"支付参数为空！");
            return;
        }

        // The openId comes from the stored login, not from fzPayParam; the other fields are copied
        // over one by one.
        FzPayParams payInput = new FzPayParams();
        payInput.setOpenId(getOpenId());
        payInput.setRoleLevel(fzPayParam.getRoleLevel());
        payInput.setRoleName(fzPayParam.getRoleName());
        // The role id is turned into its string form; for example, an int 1001 becomes "1001".
        payInput.setRoleId(String.valueOf(fzPayParam.getRoleId()));
        payInput.setAreaId(fzPayParam.getAreaId());
        payInput.setAreaName(fzPayParam.getAreaName());
        payInput.setProductDesc(fzPayParam.getProductDesc());
        payInput.setProductId(fzPayParam.getProductId());
        payInput.setProductName(fzPayParam.getProductName());
        payInput.setAmount(fzPayParam.getAmount());
        payInput.setExtension(fzPayParam.getExtension());
        payInput.setTimestamp(fzPayParam.getTimestamp());
        payInput.setGameOrderNo(fzPayParam.getGameOrderNo());
        payInput.setVipGrade(fzPayParam.getVipGrade());
        payInput.setSign(fzPayParam.getSign());
        payInput.setGameNotifyUrl(fzPayParam.getGameNotifyUrl());

        // Success, failure and cancel map to codes 10, 11 and 30, each with the SDK's message.
        FzOpenSDK.getInstance().pay(activity, payInput, new IPayCallback() {
            @Override
            public void onSuccess(String msg) {
                listener.onPayResult(10, msg);
            }

            @Override
            public void onFail(String msg) {
                listener.onPayResult(11, msg);
            }

            @Override
            public void onPayCancel(String msg) {
                listener.onPayResult(30, msg);
            }
        });
    }

    /**
     * 切换账号
     *
     * @param activity 游戏Activity
     */
    public static void switchAccount(final Activity activity) {
        // Only forwards to the SDK; the stored openId is not cleared here.
        FzOpenSDK.getInstance().switchAccount(activity);
    }

    /**
     * 渠道退出sdk
     *
     */
    public static void onLogout() {
        Log.d(TAG,"登出onLogout()");
        // Calls the listener directly and leaves the stored openId as it was.
        listener.onLogout();
    }


    /**
     *  退出游戏
     * @param activity 游戏Activity
     */
    public static void exit(final Activity activity) {
        FzOpenSDK.getInstance().exit(activity);
    }


    /**
     * 获取OpenId
     *
     * @return 渠道商账号openid
     */
    public static String getOpenId() {
        // Returns "" until the first successful login, then the latest openId the SDK gave.
        return FzGameSdk.openId;
    }

    /********************************************
     *********** 游戏引擎生命周期方法  ************
     ********************************************/

    /**
     * onActivityResult
     *
     * @param activity
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public static void onActivityResult(final Activity activity, int requestCode, int resultCode, Intent data) {
        // This method and each lifecycle method below log, then pass the same arguments to the
        // FzOpenSDK method of the same name; the host Activity calls them from its matching
        // overrides.
        Log.d(TAG, "生命周期onActivityResult()");
        FzOpenSDK.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    /**
     * 物理返回键拦截
     */
    public static void onBackPressed(final Activity activity) {
        Log.d(TAG, "生命周期onBackPressed()");
        FzOpenSDK.getInstance().onBackPressed(activity);
    }

    /**
     * onCreate
     *
     * @param activity
     */
    public static void onCreate(final Activity activity) {
        Log.d(TAG, "生命周期onCreate()");
        FzOpenSDK.getInstance().onCreate(activity);
    }

    /**
     * onStart
     *
     * @param activity
     */
    public static void onStart(final Activity activity) {
        Log.d(TAG, "生命周期onStart()");
        FzOpenSDK.getInstance().onStart(activity);
    }

    /**
     * onPause
     */
    public static void onPause(final Activity activity) {
        Log.d(TAG, "生命周期onPause()");
        FzOpenSDK.getInstance().onPause(activity);
    }

    /**
     * onResume
     */
    public static void onResume(final Activity activity) {
        Log.d(TAG, "生命周期onResume()");
        FzOpenSDK.getInstance().onResume(activity);
    }

    /**
     * onNewIntent
     */
    public static void onNewIntent(Activity activity, Intent intent) {
        Log.d(TAG, "生命周期onNewIntent()");
        FzOpenSDK.getInstance().onNewIntent(activity, intent);
    }

    /**
     * onStop
     */
    public static void onStop(final Activity activity) {
        Log.d(TAG, "生命周期onStop()");
        FzOpenSDK.getInstance().onStop(activity);
    }

    /**
     * onDestroy
     * @param activity
     */
    public static void onDestroy(final Activity activity) {
        Log.d(TAG, "生命周期onDestroy()");
        FzOpenSDK.getInstance().onDestroy(activity);
    }

    /**
     * 请求权限结果回调
     *
     * @param activity
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "生命周期onRequestPermissionsResult()");
        FzOpenSDK.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    public static void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        Log.d(TAG, "生命周期onWindowFocusChanged()");
        FzOpenSDK.getInstance().onWindowFocusChanged(activity, hasFocus);
    }

    /**
     * 生命周期方法
     * @param activity
     */
    public static void onRestart(final Activity activity) {
        Log.d(TAG,"生命周期onRestart()");
        FzOpenSDK.getInstance().onRestart(activity);
    }

    /**
     * 生命周期方法
     * @param activity
     * @param newConfig
     */
    public static void onConfigurationChanged(final Activity activity, Configuration newConfig) {
        Log.d(TAG,"生命周期onConfigurationChanged()");
        FzOpenSDK.getInstance().onConfigurationChanged(activity, newConfig);
    }
}
