package com.velneto.playways.newuser.gift.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

//新人礼物礼包
data class NewUserGiftRewardBean(
    var newHandGiftInfo: NewUserGiftInfo? = null,
    //推荐的roomId
    var recommendRoomId: Int? = 0,
    //礼物信息
    @c_2("gift_info")
    var giftInfo: NewUserGiftInfo? = null,
    //完成进度
    @c_2("progress")
    var progress: Long = 0,
    //全部
    @c_2("total")
    var total: Long = 0,
    //截至时间
    @c_2("end_timestamp")
    var endTimestamp: Long = 0,
    //最大数量
    @c_2("max_num")
    var maxNum: Int = 0
) : JsonBean()
