/*
 * Converts dp to pixels, rounding to nearest: 10 at density 2.75 gives 28.
 */
package com.quarivik.base.extended

import android.content.Context

object IntExtended {
    fun Int.dpToPx(context: Context): Int {
        val metrics = context.resources.displayMetrics
        return (this * metrics.density + 0.5f).toInt()
    }
}
