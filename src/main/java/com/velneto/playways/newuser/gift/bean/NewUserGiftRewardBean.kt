package com.velneto.playways.newuser.gift.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

//新人礼物礼包
data class NewUserGiftRewardBean(
    var newHandGiftInfo: NewUserGiftInfo? = null,
    //推荐的roomId
    var recommendRoomId: Int? = 0,
    //礼物信息
    @SerializedName("gift_info")
    var giftInfo: NewUserGiftInfo? = null,
    //完成进度
    @SerializedName("progress")
    var progress: Long = 0,
    //全部
    @SerializedName("total")
    var total: Long = 0,
    //截至时间
    @SerializedName("end_timestamp")
    var endTimestamp: Long = 0,
    //最大数量
    @SerializedName("max_num")
    var maxNum: Int = 0
) : JsonBean()
