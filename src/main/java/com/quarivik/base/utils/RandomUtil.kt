/*
 * Produces random strings: account strings of letters and digits, and amount strings picked from
 * weighted fixed values.
 */
package com.quarivik.base.utils

import com.quarivik.base.extended.DoubleExtended

import java.util.concurrent.ThreadLocalRandom

import kotlin.random.Random

object RandomUtil {
    private val chs =
        "1234567890qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM".toCharArray()

    fun getRandomAccount(length: Int): String {
        var _length = length
        // Lengths below 1 give the empty string, and lengths above 100 are clamped to 100.
        if (_length < 1) {
            return ""
        }
        if (_length > 100) {
            _length = 100
        }
        val account = StringBuilder(_length)
        val clen = chs.size
        for (i in 0 until _length) {
            account.append(chs[ThreadLocalRandom.current().nextInt(clen)])
        }
        return account.toString()
    }

    fun getRandomAmountNumber(): String {
        val num = Random.nextDouble(0.0, 1.0)
        // The odds are 50% "0.3", 10% a random value from 0.3 up to 100 with two decimals, 20%
        // "10", 12% "20", 6% "100" and 2% "500".
        return when {
            num < 0.5 -> "0.3"
            num < 0.6 -> with(DoubleExtended) { Random.nextDouble(0.3, 100.0).formatToTwoDecimalPlaces() }
            num < 0.8 -> "10"
            num < 0.92 -> "20"
            num < 0.98 -> "100"
            else -> "500"
        }
    }

}
