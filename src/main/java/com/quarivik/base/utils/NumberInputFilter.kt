/*
 * Limits typed or pasted text to digits and dots. It allows at most one decimal point and at most
 * two digits after it.
 */
package com.quarivik.base.utils

import android.text.InputFilter
import android.text.Spanned

import java.util.regex.Pattern

class NumberInputFilter : InputFilter{
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence {
        val numberPattern = Pattern.compile("[0-9.]*")
        val numberMatcher = numberPattern.matcher(source)
        // A source holding any other character, such as a pasted "1a", is rejected as a whole.
        if (numberMatcher.matches()) {
            val destText: String = dest.toString()
            if ("" == source.toString()) {
                return ""
            }
            //如果已经输入一个小数点之后不能在输小数点
            if (destText.contains(".") && source.contains(".")) {
                return ""
            }
            //如果已经输入两位小数后，不能在输了
            if (destText.contains(".") && dend - destText.indexOf(".") > 2) {
                return dest!!.subSequence(dstart, dend)
            }
            return source
        }
        return ""
    }
}
