/*
 * Builds and sends the red packet HTTP calls against a base address chosen from
 * RedPacketApi.isTest. GET calls add the shared identity parameters to the query string. POST
 * calls start from a JSON body holding those parameters and then add their own fields. Every call
 * sends the login token as a header and passes the response to the caller's ResultCallBack.
 */
package com.quarivik.core.redpacket.http

import com.quarivik.base.http.HttpClient
import com.quarivik.base.http.ResultCallBack
import com.quarivik.core.redpacket.RedPacketApi
import com.google.gson.JsonObject
import java.util.HashMap

object Request {

    /**
     * This is evaluated once, when Request is first used, so a later change to RedPacketApi.isTest
     * does not switch the base address.
     */
    var url =
        if (RedPacketApi.isTest) "https://dev.api.example" else "https://api.example"

    fun getGamePageData(callBack: ResultCallBack) {
        HttpClient.get("$url/sdk/red/apply/list?${getBaseGetParams()}", getTokenHeader(), callBack)
    }

    fun getNewUserPacket(callBack: ResultCallBack) {
        HttpClient.get("$url/sdk/red/apply/nur?${getBaseGetParams()}", getTokenHeader(), callBack)
    }

    fun takeRedPacket(activityId: Int, packetId: Int, callBack: ResultCallBack) {
        // The keys aid and sn match the SerializedName keys of RedPacket.activityId and
        // RedPacketItem.packetId.
        val jsonObject = getBasePostParams()
        jsonObject.addProperty("aid", activityId)
        jsonObject.addProperty("sn", packetId)
        HttpClient.post(
            "$url/sdk/red/apply/receive",
            getTokenHeader(),
            jsonObject.toString(),
            callBack
        )
    }

    fun getMinePageData(callBack: ResultCallBack) {
        HttpClient.get("$url/sdk/red/apply/me?${getBaseGetParams()}", getTokenHeader(), callBack)
    }

    fun withDraw(activityId: Int, packetId: Int, withdrawType: Int, callBack: ResultCallBack) {
        val jsonObject = getBasePostParams()
        jsonObject.addProperty("aid", activityId)
        jsonObject.addProperty("sn", packetId)
        jsonObject.addProperty("withdrawType", withdrawType)
        HttpClient.post(
            "$url/sdk/red/apply/withdraw",
            getTokenHeader(),
            jsonObject.toString(),
            callBack
        )
    }

    fun getWithDrawData(callBack: ResultCallBack) {
        HttpClient.get(
            "$url/sdk/red/apply/withdrawlist?${getBaseGetParams()}",
            getTokenHeader(),
            callBack
        )
    }

    fun getDominateData(callBack: ResultCallBack) {
        HttpClient.get(
            "$url/sdk/red/apply/overLord_list?${getBaseGetParams()}",
            getTokenHeader(),
            callBack
        )
    }

    fun dominateWithdraw(amount: Int, callBack: ResultCallBack) {
        val jsonObject = getBasePostParams()
        jsonObject.addProperty("amount", amount)
        HttpClient.post(
            "$url/sdk/red/apply/overLord_withdraw",
            getTokenHeader(),
            jsonObject.toString(),
            callBack
        )
    }


    /**
     * A new map is built for each call, so the header reads RedPacketApi.loginToken at request
     * time.
     */
    private fun getTokenHeader(): Map<String, String> {
        return HashMap<String, String>().apply {
            put("token", RedPacketApi.loginToken)
        }
    }

    /**
     * With openId a, gamePackageId 7, roleId r and areaId 3, this yields
     * openId=a&gamePackageId=7&roleId=r&areaId=3, which each GET appends after a ?.
     */
    private fun getBaseGetParams(): String {
        return "openId=${RedPacketApi.openId}" +
                "&gamePackageId=${RedPacketApi.gamePackageId}" +
                "&roleId=${RedPacketApi.roleId}" +
                "&areaId=${RedPacketApi.areaId}"
    }

    /**
     * Adds roleName and roleLevel beyond the GET fields. A fresh object per call keeps one POST's
     * extra keys out of another's body.
     */
    private fun getBasePostParams(): JsonObject {
        return JsonObject().apply {
            addProperty("openId", RedPacketApi.openId)
            addProperty("gamePackageId", RedPacketApi.gamePackageId)
            addProperty("roleId", RedPacketApi.roleId)
            addProperty("areaId", RedPacketApi.areaId)
            addProperty("roleName", RedPacketApi.roleName)
            addProperty("roleLevel", RedPacketApi.roleLevel)
        }
    }
}
