/*
 * Shows toasts from any thread: each public call picks a string or resource ID and a short or long
 * length, and the private show methods post the toast onto the main thread in a new MainScope
 * coroutine, using the context stored by init.
 */
package com.quarivik.base.utils

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import java.lang.ref.WeakReference
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object ToastUtil {
    /**
     * Held weakly so this object does not keep the context alive; init must run before any show,
     * or reading this lateinit field throws.
     */
    private lateinit var context: WeakReference<Context>

    fun init(context: Context) {
        this.context = WeakReference(context)
    }

    fun showShort(msg: String) {
        show(msg, false)
    }

    fun showLong(msg: String) {
        show(msg, true)
    }

    fun showShort(@StringRes resId: Int) {
        show(resId, false)
    }

    fun showLong(@StringRes resId: Int) {
        show(resId, true)
    }

    private fun show(msg: String, isLong: Boolean) {
        MainScope().launch {
            // Once the context has been collected the toast is silently dropped.
            if (context.get() != null) {
                Toast.makeText(context.get(), msg, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun show(@StringRes resId: Int, isLong: Boolean) {
        MainScope().launch {
            if (context.get() != null) {
                Toast.makeText(context.get(), resId, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
            }
        }
    }
}
