/*
 * Wraps four callback-based requests from Request as suspending functions, each resuming its
 * coroutine from the data or success callback, or from the error callback. The two page loaders
 * parse the response text with Gson and turn both parse exceptions and request errors into an
 * empty list or null. The two withdrawal calls report their outcome as a Boolean and show the
 * error reason in a short toast. The class keeps no fields, so calls share no state and need no
 * order.
 */
package com.quarivik.core.redpacket.ui.mine.withdraw

import androidx.lifecycle.ViewModel

import com.quarivik.base.http.ResultCallBack
import com.quarivik.base.utils.Logger
import com.quarivik.base.utils.ToastUtil
import com.quarivik.core.redpacket.http.Request
import com.quarivik.core.redpacket.ui.mine.data.DominateData
import com.quarivik.core.redpacket.ui.mine.data.WithdrawData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class WithdrawViewModel : ViewModel() {

    /**
     * 获取提现页面数据
     */
    suspend fun getWithdrawPageData(): ArrayList<WithdrawData> = suspendCancellableCoroutine {
        Request.getWithDrawData(object : ResultCallBack() {
            override fun onData(result: String) {
                try {
                    // The TypeToken keeps the generic element type so Gson builds WithdrawData
                    // items instead of untyped maps.
                    val type = object : TypeToken<java.util.ArrayList<WithdrawData>>() {}.type
                    val list = Gson().fromJson<java.util.ArrayList<WithdrawData>>(result, type)
                    it.resume(list)
                } catch (e: Exception) {
                    // Malformed JSON ends the same way as a request error, so an empty list can
                    // mean failure as well as no entries.
                    it.resume(java.util.ArrayList())
                }
            }

            override fun onError(reason: String, errorCode: Int, httpErrorCode: Int) {
                super.onError(reason, errorCode, httpErrorCode)
                it.resume(java.util.ArrayList())
            }
        })
    }

    /**
     * 获取霸主分红页面数据
     */
    suspend fun getDominatePageData(): DominateData? = suspendCancellableCoroutine {
        Request.getDominateData(object : ResultCallBack() {
            override fun onData(result: String) {
                try {
                    val data = Gson().fromJson(result, DominateData::class.java)
                    if (data != null) {
                        it.resume(data)
                    } else {
                        it.resume(null)
                    }
                } catch (e: Exception) {
                    // Both a parse failure and a request error resolve to null, but only the
                    // request error is logged.
                    it.resume(null)
                }
            }

            override fun onError(reason: String, errorCode: Int, httpErrorCode: Int) {
                super.onError(reason, errorCode, httpErrorCode)
                Logger.i("获取霸主提现页面数据失败。$reason")
                it.resume(null)
            }
        })
    }

    /**
     * 提现
     */
    suspend fun withDraw(activityId: Int, packetId: Int, withdrawType: Int): Boolean =
        suspendCancellableCoroutine {
            // The three ids are passed through unchanged, and only success or error decides the
            // result.
            Request.withDraw(activityId, packetId, withdrawType, object : ResultCallBack() {
                override fun onSuccess() {
                    Logger.i("提现成功")
                    it.resume(true)
                }

                override fun onError(reason: String, errorCode: Int, httpErrorCode: Int) {
                    super.onError(reason, errorCode, httpErrorCode)
                    Logger.i("提现失败")
                    // The toast shows the error reason as given, and false lets the caller stay on
                    // the page.
                    ToastUtil.showShort(reason)
                    it.resume(false)
                }
            })
        }

    /**
     * 霸主提现
     */
    suspend fun dominateWithdraw(amount: Int): Boolean = suspendCancellableCoroutine {
        Request.dominateWithdraw(amount, object : ResultCallBack() {
            override fun onSuccess() {
                // The amount is in hundredths, so an amount of 250 is logged as 2.5 元.
                Logger.i("霸主分红提现${amount.div(100f)}元成功")
                it.resume(true)
            }

            override fun onError(reason: String, errorCode: Int, httpErrorCode: Int) {
                super.onError(reason, errorCode, httpErrorCode)
                Logger.i("霸主分红提现${amount.div(100f)}元失败")
                ToastUtil.showShort(reason)
                it.resume(false)
            }
        })
    }
}
