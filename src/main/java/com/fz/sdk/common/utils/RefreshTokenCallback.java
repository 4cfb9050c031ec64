/*
 * Reports whether a token refresh succeeded or failed, without passing any data.
 */
package com.fz.sdk.common.utils;

public interface RefreshTokenCallback {

    void onSuccess();

    void onFailure();
}
