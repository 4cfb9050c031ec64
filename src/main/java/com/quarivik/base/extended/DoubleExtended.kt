/*
 * Formats a Double with at most two decimals: 2.50 gives 2.5.
 */
package com.quarivik.base.extended

import java.text.DecimalFormat

object DoubleExtended {

    fun Double.formatToTwoDecimalPlaces(): String {
        return DecimalFormat("0.##").format(this)
    }

}
