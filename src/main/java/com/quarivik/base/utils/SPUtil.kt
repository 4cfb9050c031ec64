/*
 * Wraps the single SharedPreferences file chosen by init, and every getter and putter uses it.
 * init must be called first, otherwise accessing the lateinit sp throws. Writes use apply, which
 * updates memory at once and saves to disk in the background.
 */
package com.quarivik.base.utils

import android.content.Context
import android.content.SharedPreferences

import java.lang.ref.WeakReference

object SPUtil {

    private var context: WeakReference<Context>? = null
    private var tag: String? = null
    private lateinit var sp: SharedPreferences

    /**
     * Calling init again switches all later reads and writes to the file with the new tag.
     */
    fun init(context: Context, tag: String) {
        this.context = WeakReference(context)
        this.tag = tag
        sp = context.getSharedPreferences(tag, Context.MODE_PRIVATE)
    }

    fun putString(key: String, value: String) {
        sp.edit().putString(key, value).apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        sp.edit().putBoolean(key, value).apply()
    }

    fun putLong(key: String, value: Long) {
        sp.edit().putLong(key, value).apply()
    }

    fun putInt(key: String, value: Int) {
        sp.edit().putInt(key, value).apply()
    }

    fun putFloat(key: String, value: Float) {
        sp.edit().putFloat(key, value).apply()
    }

    fun getString(key: String, defaultValue: String): String {
        // Never returns null: a missing key gives defaultValue.
        return sp.getString(key,defaultValue) ?: ""
    }

    fun getFloat(key: String, defaultValue: Float): Float {
        return sp.getFloat(key,defaultValue)
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return sp.getLong(key,defaultValue)
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return sp.getInt(key,defaultValue)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return sp.getBoolean(key,defaultValue)
    }
}
