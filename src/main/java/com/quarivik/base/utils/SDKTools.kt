/*
 * Reads one meta-data entry of the app's own manifest by key and returns it as a string, or null
 * when it is missing or the lookup fails.
 */
package com.quarivik.base.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

object SDKTools {

    private const val tag = "SDKTools"

    /**
     * 读取配置清单里的meta-data项
     * @param key
     * @return String
     */
    fun getMetaData(ctx: Context, key: String): String? {
        val appInfo: ApplicationInfo
        try {
            appInfo = ctx.packageManager
                .getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA)
            if (appInfo.metaData != null && appInfo.metaData.containsKey(key)) {
                // Values are converted with toString, so a numeric entry such as 123 comes back as
                // "123".
                return appInfo.metaData[key].toString()
            } else {
                Logger.e(tag, "The meta-data $key is not exists.")
            }
        } catch (e: Exception) {
            Logger.e(e.message.toString())
        }
        return null
    }

}
