package com.velneto.monopoly.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * roomId maps the room_id key and defaults to 0.
 */
data class MonopolyRecommendBean(
    @c_2("room_id")
    var roomId: Int = 0
) : JsonBean()
