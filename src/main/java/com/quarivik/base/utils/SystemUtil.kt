/*
 * Puts text on the system clipboard as plain text.
 */
package com.quarivik.base.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object SystemUtil {

    /**
     * 复制文本到剪贴板
     */
    fun copy(text: String, activity: Activity) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The text also serves as the clip's label, which is newPlainText's first argument.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }
}
