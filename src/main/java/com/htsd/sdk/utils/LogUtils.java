/*
 * Writes to Android's log under one fixed tag. String.valueOf turns a null message into the text
 * null.
 */
package com.htsd.sdk.utils;

import android.util.Log;

/**
 * Debug lines are written only after setDebug(true); errors always.
 */
public class LogUtils {

    private static final String TAG = "htsd_sdk";
    /**
     * Static, so one setDebug call applies to every caller in the process.
     */
    private static boolean debug = false;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void d(String msg) {
        if (debug) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
