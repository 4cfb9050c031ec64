/*
 * Wraps two callback-based network requests as suspend functions for the game red packet screens.
 * Each uses suspendCancellableCoroutine and resumes from the ResultCallBack overrides. Failures
 * come back as a plain value (null or -1.0) instead of an exception.
 */
package com.quarivik.core.redpacket.ui.game

import androidx.lifecycle.ViewModel

import com.quarivik.base.http.ResultCallBack
import com.quarivik.base.utils.Logger
import com.quarivik.base.utils.ToastUtil
import com.quarivik.core.redpacket.common.Global
import com.quarivik.core.redpacket.data.GameRedPacketData
import com.quarivik.core.redpacket.http.Request
import com.google.gson.Gson

import org.json.JSONObject

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class GameViewModel : ViewModel() {

    // 获取列表数据
    suspend fun getInitData() = suspendCancellableCoroutine<GameRedPacketData?> { continuation ->
        Request.getGamePageData(object :ResultCallBack(){
            override fun onData(result: String) {
                try {
                    // A parse failure falls into the catch block, which resumes with null, so
                    // callers get null for both parse and request errors.
                    val gameData = Gson().fromJson(result, GameRedPacketData::class.java)
                    // The notice title and content are copied into Global before resuming, with
                    // empty strings when noticeData is null.
                    Global.redPacketRuleTitle = gameData.noticeData?.noticeTitle ?: ""
                    Global.redPacketRuleText = gameData.noticeData?.noticeContent ?: ""
                    continuation.resume(gameData)
                } catch (e: Exception){
                    e.printStackTrace()
                    continuation.resume(null)
                }
            }

            override fun onError(reason: String, errorCode: Int, httpErrorCode: Int) {
                super.onError(reason, errorCode, httpErrorCode)
                Logger.i("获取游戏红包首页数据失败。")
                ToastUtil.showShort("获取游戏红包首页数据失败。$reason")
                continuation.resume(null)
            }
        })
    }

    suspend fun getPacket(activityId: Int, packetId: Int, packetType: Int) = suspendCancellableCoroutine<Double> { continuation ->
        Request.takeRedPacket(activityId, packetId, object : ResultCallBack() {
            // For types other than 8, this is the only override that resumes on success, and it
            // gives 0.0.
            override fun onSuccess() {
                Logger.i("领取红包:${packetId}成功!")
                if (packetType != 8) { // type == 8 会在onData里返回，这里不用走终结内容
                    continuation.resume(0.0)
                }
            }

            override fun onData(result: JSONObject) {
                if (packetType == 8) {
                    // optDouble returns -1.0 when rdam is missing or not a number, and the
                    // fragment treats that as a failed claim.
                    continuation.resume(result.optDouble("rdam", -1.0))
                }
            }

            override fun onError(reason: String, errorCode: Int, httpErrorCode: Int) {
                super.onError(reason, errorCode, httpErrorCode)
                Logger.w("领取红包${packetId}失败!")
                continuation.resume(-1.0)
            }
        })
    }

}
