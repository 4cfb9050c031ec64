/*
 * Receives the login result: a LoginInfo on success, or a message on failure or cancellation.
 */
package com.fz.sdk;

public interface ILoginCallback {

    void onLoginSuccess(LoginInfo loginInfo);

    void onLoginFailed(String msg);

    void onLoginCancel(String msg);
}
