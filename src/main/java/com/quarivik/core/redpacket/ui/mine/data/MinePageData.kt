package com.quarivik.core.redpacket.ui.mine.data

import com.google.gson.annotations.SerializedName

/**
 * 我的页面数据
 */
data class MinePageData(
    @SerializedName("redBalance")val gamePacketBalance: Double,
    @SerializedName("anchorRedBalance")val anchorPacketBalance: Double,
    @SerializedName("overLordRedBalance")val dominatePacketBalance: Double,
    @SerializedName("bindState")val bindState: Int,
    @SerializedName("wxBindCode")val bindCode: String?,
    @SerializedName("wxMpName")val bindWxName: String?
)
