package com.velneto.monopoly.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2
import display.Displayable

/**
 * 世界大富翁全服奖励公告数据
 *
 */
data class MonopolyRewardBean(

    @c_2("user_name")
    var userName: String? = null,

    @c_2("user_avatar")
    var userAvatar: String? = null,

    @c_2("red_packet")
    var redPacket: Int = 0,

    @c_2("family_name")
    var familyName: String? = null,

    @c_2("family_id")
    var familyId: String? = null,

    val richText: String

) : JsonBean(), Displayable
