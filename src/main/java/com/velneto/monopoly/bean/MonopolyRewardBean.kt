package com.velneto.monopoly.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName
import display.Displayable

/**
 * 世界大富翁全服奖励公告数据
 *
 */
data class MonopolyRewardBean(

    @SerializedName("user_name")
    var userName: String? = null,

    @SerializedName("user_avatar")
    var userAvatar: String? = null,

    @SerializedName("red_packet")
    var redPacket: Int = 0,

    @SerializedName("family_name")
    var familyName: String? = null,

    @SerializedName("family_id")
    var familyId: String? = null,

    val richText: String

) : JsonBean(), Displayable
