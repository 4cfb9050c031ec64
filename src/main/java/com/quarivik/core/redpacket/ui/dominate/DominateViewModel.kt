package com.quarivik.core.redpacket.ui.dominate

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModel
import com.quarivik.core.redpacket.R
import com.quarivik.core.redpacket.RedPacketApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The page calls window.redPacket.postMessage(cmd) with "overlord" or a {title, content} JSON
 * text.
 */
class DominateViewModel : ViewModel() {

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    fun initWebView(webView: WebView, context: Context, callback: (String) -> Unit) {
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        webView.addJavascriptInterface(object {
            // Called on the WebView's JavaScript thread, so the command is handed to the main
            // thread, where the callback touches views and fragments.
            @JavascriptInterface
            fun postMessage(cmd: String) {
                MainScope().launch {
                    callback(cmd)
                }
            }
        }, "redPacket")
        val url = context.getString(
            if (RedPacketApi.isTest) R.string.dominate_test_page_url else R.string.dominate_page_url
        )
        webView.loadUrl(url)
    }
}
