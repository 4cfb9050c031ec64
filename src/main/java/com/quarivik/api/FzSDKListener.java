package com.quarivik.api;

/**
 * SDK results for the game: init 1/2, login 4/5, pay 10/11/30.
 */
public interface FzSDKListener {

    void onInitResult(int what, String msg);

    void onLoginResult(int what, String msg);

    void onPayResult(int what, String msg);

    void onLogout();

    void onSwitchAccount();
}
