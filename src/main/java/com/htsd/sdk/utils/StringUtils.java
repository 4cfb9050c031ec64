package com.htsd.sdk.utils;

import android.text.TextUtils;

import com.quarivik.base.extended.StringExtended;

public class StringUtils {

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * A mainland China mobile number: 11 digits starting 13 to 19.
     */
    public static boolean isPhone(String text) {
        return text != null && text.matches("1[3-9]\\d{9}");
    }

    /**
     * Masks the middle of a phone number or account name, e.g. 138****0000; null gives "".
     */
    public static String omitString(String text) {
        return text == null ? "" : StringExtended.INSTANCE.omit(text);
    }
}
