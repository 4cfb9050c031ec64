/*
 * Declares a two-method callback, one for agreeing and one for refusing.
 */
package com.fz.sdk.common.utils;

public interface IPrivacyCallback {


    void onAgree();

    void onRefuse();
}
