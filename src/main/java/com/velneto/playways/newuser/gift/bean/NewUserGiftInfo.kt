package com.velneto.playways.newuser.gift.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

//礼物 bean 信息
data class NewUserGiftInfo(
    //礼物名
    @c_2("name")
    var name: String = "",
    //礼物图标
    @c_2("icon_url")
    var icon_url: String = "",
    //礼物id
    @c_2("id")
    var id: Int? = null,
    //礼物的个数
    @c_2("gift_count")
    var giftCount: Int = 0,
    //关联id
    @c_2("relation_id")
    var relationId: Int = 0
) : JsonBean()
