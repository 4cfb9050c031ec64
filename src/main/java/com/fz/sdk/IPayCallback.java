/*
 * Receives the result of a payment as success, failure or cancellation, each with a message.
 */
package com.fz.sdk;

public interface IPayCallback {

    void onSuccess(String msg);

    void onFail(String msg);

    void onPayCancel(String msg);
}
