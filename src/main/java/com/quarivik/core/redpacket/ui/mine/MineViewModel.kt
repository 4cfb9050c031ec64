/*
 * Builds the entry list for the mine page. getMineInitData wraps the callback-based
 * Request.getMinePageData in a suspend call and parses the JSON reply into MinePageData with Gson.
 * It stores the public-account name and bind code in the shared Global object, then hands the data
 * to getSettingItem. getSettingItem maps either the parsed data or null to an array of MineItem,
 * each pairing a type constant with a Parcelable payload.
 */
package com.quarivik.core.redpacket.ui.mine

import android.graphics.Color
import androidx.lifecycle.ViewModel
import com.quarivik.base.http.ResultCallBack
import com.quarivik.base.utils.Logger
import com.quarivik.core.redpacket.R
import com.quarivik.core.redpacket.RedPacketApi
import com.quarivik.core.redpacket.common.Global
import com.quarivik.core.redpacket.http.Request
import com.quarivik.core.redpacket.ui.mine.data.BalanceItem
import com.quarivik.core.redpacket.ui.mine.data.MINE_ITEM_TYPE_BALANCE_CARD
import com.quarivik.core.redpacket.ui.mine.data.MINE_ITEM_TYPE_SETTING_FORWARD
import com.quarivik.core.redpacket.ui.mine.data.MINE_ITEM_TYPE_SETTING_TEXT_COLORED
import com.quarivik.core.redpacket.ui.mine.data.MineItem
import com.quarivik.core.redpacket.ui.mine.data.MinePageData
import com.quarivik.core.redpacket.ui.mine.data.SettingBase
import com.quarivik.core.redpacket.ui.mine.data.SettingTextColored
import com.google.gson.Gson
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class MineViewModel: ViewModel(){

    /**
     * Suspends until exactly one resume, or until the caller is cancelled; every path resumes once,
     * and on a missing role, network error or parse failure it falls back to the settings-only list.
     */
    suspend fun getMineInitData():Array<MineItem> = suspendCancellableCoroutine { cont->
        if (RedPacketApi.roleId.isEmpty()){
            cont.resume(getSettingItem(null))
        }else{
            Request.getMinePageData(object : ResultCallBack() {
                override fun onError(reason: String, errorCode: Int, httpErrorCode: Int) {
                    super.onError(reason, errorCode, httpErrorCode)
                    Logger.w("获取我的页面数据失败.")
                    cont.resume(getSettingItem(null))
                }

                override fun onData(result: String) {
                    try {
                        val data =
                            Gson().fromJson<MinePageData>(result, MinePageData::class.java)
                        //赋值公众号
                        data.bindWxName?.apply {
                            Global.wxPublicAccountName = this
                        }
                        //赋值微信绑定码
                        if (data.bindState == -1) {
                            data.bindCode?.apply {
                                Global.wxBindCode = this
                            }
                        } else {
                            Global.wxBindCode = ""
                        }
                        cont.resume(getSettingItem(data))
                    } catch (e: Exception) {
                        Logger.w("解析我的页面数据失败.")
                        cont.resume(getSettingItem(null))
                    }
                }
            })
        }

    }

    /**
     * A null argument gives only the personal-settings entry; real data gives two balance cards
     * followed by the personal-settings and public-account entries.
     */
    fun getSettingItem(data: MinePageData?): Array<MineItem> {
        return if (data == null) {
            val item = MineItem(MINE_ITEM_TYPE_SETTING_FORWARD, SettingBase(
                R.drawable.ark_mine_personal, "个人设置"
            ))
            arrayOf(item)
        } else {
            var result = arrayOf(
                MineItem(MINE_ITEM_TYPE_BALANCE_CARD, BalanceItem(BALANCE_TYPE_GAME, data.gamePacketBalance)),
                MineItem(MINE_ITEM_TYPE_BALANCE_CARD, BalanceItem(BALANCE_TYPE_ANCHOR, data.anchorPacketBalance + data.dominatePacketBalance)),
                MineItem(MINE_ITEM_TYPE_SETTING_FORWARD, SettingBase(R.drawable.ark_mine_personal, "个人设置")),
                MineItem(MINE_ITEM_TYPE_SETTING_FORWARD, SettingBase(R.drawable.ark_mine_wechat, "关注公众号领取礼包"))
            )
            // With bindState -1 the array grows from four to five entries; += builds a new array,
            // which is why result is a var.
            if (data.bindState == -1) {
                //未绑定微信,增加收款微信绑定入口
                result += MineItem(MINE_ITEM_TYPE_SETTING_TEXT_COLORED, SettingTextColored(R.drawable.ark_mine_wechat, "收款微信未绑定", "立即绑定", Color.parseColor("#CC0000")))
            }
            result
        }
    }

}
