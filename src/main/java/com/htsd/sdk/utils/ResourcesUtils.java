/*
 * Each getter returns getIdentifier's result, which is 0 when no resource of that name and type
 * exists, so callers must check for 0 before using an id.
 */
package com.htsd.sdk.utils;

import android.content.Context;

/**
 * Resource ids looked up by name in the context's package.
 */
public class ResourcesUtils {

    private static int getIdentifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getLayoutId(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    public static int getId(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    /**
     * A missing string gives id 0, and getString then throws Resources.NotFoundException.
     */
    public static String getStringFromRes(Context context, String name) {
        return context.getString(getIdentifier(context, name, "string"));
    }

    public static int getDrawableId(Context context, String name) {
        return getIdentifier(context, name, "drawable");
    }

    public static int getStyleId(Context context, String name) {
        return getIdentifier(context, name, "style");
    }

    public static int getAnimId(Context context, String name) {
        return getIdentifier(context, name, "anim");
    }

    /**
     * The colour value itself, not its id.
     */
    public static int getColorFromRes(Context context, String name) {
        // A missing colour also gives id 0, and getColor then throws NotFoundException;
        // Context.getColor(int) needs API 23 or later.
        return context.getColor(getIdentifier(context, name, "color"));
    }
}
