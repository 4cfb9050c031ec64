/*
 * Callback contract for the result of SDK initialisation and for later forced logouts.
 */
package com.fz.sdk;

/**
 * 初始化回调；logout 在账号被登出（切换、注销、改密）时回调给游戏
 */
public interface IInitCallback {

    void onInitSuccess();

    void onInitFailed();

    void logout();
}
