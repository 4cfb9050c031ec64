/*
 * Turns millisecond values into display text: an epoch timestamp as local date-time, or a duration
 * as days plus clock time, or as whole days.
 */
package com.quarivik.base.extended

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object LongExtended {

    fun Long.toDateFormat(): String {
        val date = Date(this)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return dateFormat.format(date)
    }

    fun Long.toRemindDate(): String {
        val days: Long = TimeUnit.MILLISECONDS.toDays(this)
        // Each remainder keeps its unit below the next larger one: 90,061,000 ms gives
        // 01天01:01:01.
        val hours: Long = TimeUnit.MILLISECONDS.toHours(this) % 24
        val minutes: Long = TimeUnit.MILLISECONDS.toMinutes(this) % 60
        val seconds: Long = TimeUnit.MILLISECONDS.toSeconds(this) % 60
        return String.format("%02d天%02d:%02d:%02d", days, hours, minutes, seconds)
    }

    fun Long.toRemindDays(): String {
        // toDays truncates, so 47 hours gives 1天.
        val days: Long = TimeUnit.MILLISECONDS.toDays(this)
        return "${days}天"
    }
}
