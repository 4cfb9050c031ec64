/*
 * Sends JSON POST and plain GET requests asynchronously through one shared OkHttp client. get and
 * post pass the url to the waiting dialog before sending. The ResultCallBack later hides the
 * dialog using the request's own url. The background variants do the building and enqueuing
 * without touching the dialog, and get and post delegate to them.
 */
package com.quarivik.base.http

import com.quarivik.base.utils.Logger
import com.quarivik.base.views.WaitingDialog
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object HttpClient {

    /**
     * A single client for every call lets OkHttp pool connections and threads across requests.
     */
    private val client = OkHttpClient()

    fun get(url: String, headers: Map<String, String>?, callback: ResultCallBack) {
        WaitingDialog.showWaitingDialog(url)
        try {
            backgroundGet(url, headers, callback)
        } catch (e: Exception) {
            // Only a synchronous throw, such as a malformed url, lands here; OkHttp will not call
            // back, so the dialog is hidden and the failure reported now.
            WaitingDialog.hideWaitingDialog(url)
            callback.reportFailure()
        }
    }

    fun post(url: String, headers: Map<String, String>?, json: String, callback: ResultCallBack) {
        WaitingDialog.showWaitingDialog(url)
        try {
            backgroundPost(url, headers, json, callback)
        } catch (e: Exception) {
            WaitingDialog.hideWaitingDialog(url)
            callback.reportFailure()
        }
    }

    fun backgroundPost(url: String, headers: Map<String, String>?, json: String, callback: ResultCallBack) {
        val body: RequestBody = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        Logger.d("POST:$url")
        Logger.d(json)
        val requestBuilder: Request.Builder = Request.Builder().url(url).post(body)
        // headers() replaces all headers on the builder; with a null map only OkHttp's defaults
        // are sent.
        if (headers != null) requestBuilder.headers(headers.toHeaders())
        // enqueue returns at once; the callback later runs on an OkHttp worker thread, not the
        // calling thread.
        client.newCall(requestBuilder.build()).enqueue(callback)
    }

    fun backgroundGet(url: String, headers: Map<String, String>?, callback: ResultCallBack) {
        Logger.d("GET:$url")
        val requestBuilder: Request.Builder = Request.Builder().url(url)
        if (headers != null) requestBuilder.headers(headers.toHeaders())
        client.newCall(requestBuilder.build()).enqueue(callback)
    }

}
