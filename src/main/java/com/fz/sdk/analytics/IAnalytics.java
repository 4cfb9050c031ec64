package com.fz.sdk.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/**
 * Hooks the SDK calls on an analytics back end. initAppliction and setUserUniqueID run at app
 * start, and onResume and onPause follow the Activity lifecycle. getPlatform names the
 * implementation; DorratiaAnalyticsSDK returns an empty string.
 */
public interface IAnalytics {

    /**
     * Application 初始化
     * <p>
     * 发生时机: APP启动阶段
     *
     * @param application application
     */
    void initAppliction(Application application);

    /**
     * 设置用户唯一性标识
     * <p>
     * 发生时机: APP启动阶段
     *
     * @param id 游戏内的用户id
     */
    void setUserUniqueID(String id);

    /**
     * 创建角色
     *
     * @param context    context
     * @param roleInfoId 游戏侧所有渠道都统一的(支持数字、字母、下划线、中划线)
     */
    void onCreateRole(Context context, String roleInfoId);

    /**
     * 登录或登录
     *
     * @param context context
     */
    void onLogin(Context context);

    /**
     * 注册
     *
     * @param context context
     * @param type    注册类型
     */
    void onRegister(Context context, String type);

    /**
     * 角色登录
     *
     * @param context    context
     * @param roleInfoId 游戏侧所有渠道都统一的(支持数字、字母、下划线、中划线)
     */
    void onRoleLogin(Context context, String roleInfoId);

    /**
     * 创建订单
     *
     * @param context context
     * @param order   订单
     */
    void onPurchase(Context context, EventPurchaseOrder order);

    /**
     * 创建角色验证
     *
     * @param context context
     */
    void onCreateRoleValid(Context context);

    /**
     * android 生命周期
     */
    void onResume(Activity activity);

    /**
     * android 生命周期
     */
    void onPause(Activity activity);

    /**
     * SDK 初始化
     */
    void init(Activity activity);

    /**
     * 退出
     */
    void exit();

    /**
     * 获取当前平台名称
     */
    String getPlatform();
}
