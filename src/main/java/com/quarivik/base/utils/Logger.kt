/*
 * Forwards each level to android.util.Log under one fixed tag, with no debug switch; only the
 * two-argument e takes the caller's own tag.
 */
package com.quarivik.base.utils

import android.util.Log

object Logger {

    private const val TAG = "quarivik"

    fun v(msg: String) {
        Log.v(TAG, msg)
    }

    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    fun i(msg: String) {
        Log.i(TAG, msg)
    }

    fun w(msg: String) {
        Log.w(TAG, msg)
    }

    fun e(msg: String) {
        Log.e(TAG, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
