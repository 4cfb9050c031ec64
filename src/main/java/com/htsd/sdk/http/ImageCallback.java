/*
 * Receives a decoded bitmap, or a text reason when loading fails.
 */
package com.htsd.sdk.http;

import android.graphics.Bitmap;

public interface ImageCallback {

    void onSuccess(Bitmap bitmap);

    void onFailure(String error);
}
