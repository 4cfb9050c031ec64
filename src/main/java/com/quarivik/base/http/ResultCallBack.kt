/*
 * Turns OkHttp call outcomes into hooks that subclasses override. Both OkHttp callbacks first hide
 * the waiting dialog. They then either report an error through onError with a reason constant and
 * an HTTP code, which is 0 unless the status was not 200, or unwrap a JSON envelope. An envelope
 * code of 1 means success, and the data field is delivered as text and, when it is an object, also
 * as a JSONObject. Any other code passes the msg field to onFailure and then to onError.
 */
package com.quarivik.base.http

import com.quarivik.base.utils.Logger
import com.quarivik.base.views.WaitingDialog
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

open class ResultCallBack : Callback {

    companion object {
        /**
         * Reason codes passed as errorCode to onError.
         */
        const val REASON_FAILURE = 100
        const val REASON_RESPONSE_NULL = 101
        const val REASON_JSON_EXCEPTION = 102
        const val REASON_RESPONSE_EMPTY = 103
        const val REASON_HTTP_ERROR = 104
        const val REASON_RESPONSE_FALSE = 105
    }

    override fun onFailure(call: Call, e: IOException) {
        WaitingDialog.hideWaitingDialog(call.request().url.toUrl().toString())
        Logger.e(e.message ?: "")
        reportFailure()
    }

    /**
     * The request never reached the server; HttpClient also reports a request that could not be
     * sent through here.
     */
    fun reportFailure() {
        onError("请求服务器失败，请检查网络连接", REASON_FAILURE, 0)
    }

    override fun onResponse(call: Call, response: Response) {
        WaitingDialog.hideWaitingDialog(call.request().url.toUrl().toString())
        // Any status other than 200, including other 2xx codes, counts as an error; the body is
        // closed because it will not be read.
        if (response.code != 200) {
            onError("服务器http错误，" + response.message, REASON_HTTP_ERROR, response.code)
            response.close()
            return
        }
        if (response.body == null) {
            onError("服务器响应内容为空，请稍后重试", REASON_RESPONSE_EMPTY, 0)
            return
        }
        // string() reads the whole body into memory and closes it.
        parseResponse(response.body?.string())
    }

    /**
     * Unwraps the envelope from a body already read as text; com.htsd.sdk.http.ResultCallBack
     * feeds its responses through here too.
     */
    fun parseResponse(responseText: String?) {
        try {
            if (responseText.isNullOrEmpty()) {
                onError("服务器响应内容为空，请稍后重试", REASON_RESPONSE_EMPTY, 0)
                return
            }
            Logger.i(responseText)
            val resultObject = JSONObject(responseText)
            // optInt yields 0 when code is missing or not numeric, so such responses take the
            // failure branch.
            if (resultObject.optInt("code") == 1) {
                onSuccess()
                if (resultObject.has("data")) {
                    // This fires even when data is JSON null, which optString renders as the text
                    // null.
                    onData(resultObject.optString("data"))
                    try {
                        if (!resultObject.optString("data").isNullOrEmpty()
                            && resultObject.optString("data") != "null") {
                            // When data is an array or a plain value, optJSONObject yields null
                            // and the non-null parameter check throws. The empty catch then skips
                            // this second delivery.
                            onData(resultObject.optJSONObject("data"))
                        }
                    } catch (_: Exception) {
                    }
                }
            } else {
                onFailure(resultObject.optString("msg"))
                // onFailure runs before onError, so a subclass overriding both gets the same
                // message twice.
                onError(resultObject.optString("msg"), REASON_RESPONSE_FALSE, 0)
            }
        } catch (jsonException: JSONException) {
            // Only JSONException is caught; a body that is plain text or a JSON array cannot form
            // a JSONObject and lands here.
            onError("解析服务器响应结果出错", REASON_JSON_EXCEPTION, 0)
        }
    }

    /**
     * The default only logs the reason and both codes.
     */
    open fun onError(reason: String, errorCode: Int, httpErrorCode: Int) {
        Logger.e("请求失败，原因：$reason, 错误码：$errorCode， http错误码：$httpErrorCode")
    }

    open fun onSuccess() {
    }

    open fun onData(result: String) {
    }

    open fun onData(result: JSONObject) {
    }

    open fun onFailure(reason: String) {
    }

}
