package com.velneto.playways.newuser.gift.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

//礼物 bean 信息
data class NewUserGiftInfo(
    //礼物名
    @SerializedName("name")
    var name: String = "",
    //礼物图标
    @SerializedName("icon_url")
    var icon_url: String = "",
    //礼物id
    @SerializedName("id")
    var id: Int? = null,
    //礼物的个数
    @SerializedName("gift_count")
    var giftCount: Int = 0,
    //关联id
    @SerializedName("relation_id")
    var relationId: Int = 0
) : JsonBean()
