package com.velneto.monopoly.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * 世界大富翁游戏
 */
data class MonopolyRewardMsgBean(

    @c_2("msgType")
    var msgType: String? = null,

    @c_2("richman_activity")
    var data: MonopolyRewardBean? = null
) : JsonBean()
