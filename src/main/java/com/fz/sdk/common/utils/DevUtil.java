/*
 * Static pass-throughs to DeviceUtil for device and app details. The exception is the OAID, which
 * is read from SPHelper storage rather than queried from the device. Most methods take the
 * caller's context, but getAppPackName always uses the application from FzApp.
 */
package com.fz.sdk.common.utils;

import android.content.Context;

import com.fz.sdk.FzApp;
import com.fz.sdk.common.config.SPField;
import com.htsd.sdk.utils.SPHelper;
import com.quarivik.base.utils.DeviceUtil;

/**
 * 设备信息，取自 DeviceUtil；OAID 为 MdidSHelper 保存的值
 */
public class DevUtil {

    public static String getSystemVersion() {
        return DeviceUtil.INSTANCE.getSystemVersion();
    }

    public static String getDeviceModel() {
        return DeviceUtil.INSTANCE.getDeviceModel();
    }

    public static String getDeviceBrand() {
        return DeviceUtil.INSTANCE.getDeviceBrand();
    }

    public static String getOaid(Context context) {
        // Returns an empty string when nothing has been saved under that key, so callers get ""
        // rather than null; the cast assumes a String was stored.
        return (String) SPHelper.getInstance(context).getSp(SPField.DORRATIA_OAID, "");
    }

    public static String getAndroidId(Context context) {
        return DeviceUtil.INSTANCE.getAndroidId(context);
    }

    public static String getMac(Context context) {
        return DeviceUtil.INSTANCE.getMac(context);
    }

    public static String getCurrentImei(Context context) {
        return DeviceUtil.INSTANCE.getIMEI(context);
    }

    /**
     * Uses FzApp's application context rather than taking one from the caller, so it works without
     * an Activity but depends on FzApp being set up.
     */
    public static String getAppPackName() {
        return DeviceUtil.INSTANCE.getPackageName(FzApp.getApplication());
    }

    /**
     * Returns whatever DeviceUtil reports for the given context; no caching is done here, so each
     * call asks again.
     */
    public static int getVersionCode(Context context) {
        return DeviceUtil.INSTANCE.getVersionCode(context);
    }

    public static String getVersionName(Context context) {
        return DeviceUtil.INSTANCE.getVersionName(context);
    }
}
