/*
 * Starts a fixed external app through its package's launch intent, or shows a short toast when
 * that package has no launch intent.
 */
package com.quarivik.base.utils

import android.app.Activity

object Intents {

    /**
     * 打开微信
     * @param Activity activity
     */
    fun jumpToWechat(activity: Activity) {
        val intent = activity.packageManager.getLaunchIntentForPackage("com.tencent.mm")
        if (intent != null) {
            activity.startActivity(intent)
        } else {
            ToastUtil.showShort("未检测微信安装，请手动打开")
        }
    }
}
