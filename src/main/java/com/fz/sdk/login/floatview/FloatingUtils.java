/*
 * Screen-size helpers that read the default display's metrics through the activity's window
 * manager on every call. dp2Pix hands the unit conversion to IntExtended.
 */
package com.fz.sdk.login.floatview;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.quarivik.base.extended.IntExtended;

/**
 * 浮标用到的屏幕尺寸与单位换算
 */
public class FloatingUtils {

    public static int getScreenWidth(Activity activity) {
        return getMetrics(activity).widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return getMetrics(activity).heightPixels;
    }

    public static int dp2Pix(Context context, int dp) {
        return IntExtended.INSTANCE.dpToPx(dp, context);
    }

    private static DisplayMetrics getMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Metrics come from the default display; Display.getMetrics can leave out areas taken by
        // system decorations, so the sizes may be smaller than the physical screen.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
