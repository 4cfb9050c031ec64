/*
 * Masks a string for display by hiding its middle, keeping only characters near the ends.
 */
package com.quarivik.base.extended

object StringExtended {

    fun String.omit(): String {
        return if (this.length == 11) {
            // Mask the middle four characters of an 11-character value
            replaceRange(3, 7, "****")
        } else if (this.length >= 3) {
            // Three or four characters keep only the first and last: abcd gives a**d.
            if (this.length < 5) {
                "${this[0]}**${this[this.length - 1]}"
            } else {
                // Five or more keep two leading and three trailing characters.
                val head = substring(0, 2)
                val end = substring(this.length - 3)
                "$head**$end"
            }
        } else {
            this
        }
    }

}
