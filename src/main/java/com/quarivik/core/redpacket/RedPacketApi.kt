/*
 * Keeps the login, role and package state plus the callbacks the host supplies as mutable
 * singleton fields, and shows the new-user red packet dialog. openNewUserDialog fetches packet
 * data through Request, parses the JSON with Gson and shows the dialog on the main thread. Parse
 * exceptions and request errors are only logged, so nothing is shown.
 */
package com.quarivik.core.redpacket

import android.app.Activity
import com.quarivik.base.http.ResultCallBack
import com.quarivik.base.utils.Logger
import com.quarivik.base.utils.ToastUtil
import com.quarivik.core.redpacket.data.NewUserRedPacket
import com.quarivik.core.redpacket.http.Request
import com.quarivik.core.redpacket.ui.dialog.NewUserPacketDialog
import com.google.gson.Gson
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object RedPacketApi {
    var gamePackageId: Int = 0
    var openId: String = ""
    var loginToken: String = ""
    var phone: String = ""
    var accountName: String = ""
    var realNameState: Int = 0
    var roleId: String = ""
    var areaId: String = ""
    var roleName: String = ""
    var roleLevel: Int = 0
    var isTest: Boolean = false
    var openWeb: ((type: Int, activity: Activity) -> Unit)? = null
    var bindPhone: (() -> Unit)? = null
    var realName: (() -> Unit)? = null
    var changePassword: (() -> Unit)? = null
    var changeAccount: (() -> Unit)? = null
    var logout: (() -> Unit)? = null

    /**
     * Overwrites only the four role fields; the type argument is not stored.
     */
    fun updateUserInfo(type: String, roleId: String, roleName: String, roleLevel: Int, areaId: String) {
        this.roleId = roleId
        this.areaId = areaId
        this.roleName = roleName
        this.roleLevel = roleLevel
    }

    fun openNewUserDialog(activity: Activity) {
        ToastUtil.init(activity)
        Request.getNewUserPacket(object : ResultCallBack() {
            override fun onData(result: String) {
                try {
                    val bean = Gson().fromJson(result, NewUserRedPacket::class.java)
                    if (bean != null) {
                        // The dialog is shown through MainScope, so it runs on the main thread
                        // whatever thread the callback arrives on.
                        MainScope().launch {
                            NewUserPacketDialog.show(activity, bean)
                        }
                    }
                } catch (ex: Exception) {
                    Logger.e(ex.message.toString())
                }
            }

            override fun onError(reason: String, errorCode: Int, httpErrorCode: Int) {
                super.onError(reason, errorCode, httpErrorCode)
                Logger.i("获取新用户红包数据失败")
            }
        })
    }

    /**
     * Resets the account and role fields only; gamePackageId, realNameState, isTest and the
     * callbacks keep their values.
     */
    fun clearInfo() {
        openId = ""
        loginToken = ""
        accountName = ""
        phone = ""
        roleId = ""
        roleName = ""
        areaId = ""
        roleLevel = 0
    }
}
