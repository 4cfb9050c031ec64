/*
 * Forwards to the base library's dpToPx, passing the value before the context.
 */
package com.htsd.sdk.utils;

import android.content.Context;

import com.quarivik.base.extended.IntExtended;

public class DimensionUtil {

    public static int dip2px(Context context, int dp) {
        return IntExtended.INSTANCE.dpToPx(dp, context);
    }
}
