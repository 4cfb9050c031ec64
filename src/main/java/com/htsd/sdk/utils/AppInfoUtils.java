package com.htsd.sdk.utils;

import android.content.Context;

public class AppInfoUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * The meta-data value as a number, 0 when it is absent or not a number.
     */
    public static int getMetaDataInt(Context context, String key) {
        try {
            return Integer.parseInt(SDKTools.getMetaData(context, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
