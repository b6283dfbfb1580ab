package com.velneto.monopoly.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * 世界大富翁游戏
 */
data class MonopolyRewardMsgBean(

    @SerializedName("msgType")
    var msgType: String? = null,

    @SerializedName("richman_activity")
    var data: MonopolyRewardBean? = null
) : JsonBean()
