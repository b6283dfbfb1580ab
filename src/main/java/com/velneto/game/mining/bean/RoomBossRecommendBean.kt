package com.velneto.game.mining.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * roomId falls back to 0 when not supplied; it is never null.
 */
data class RoomBossRecommendBean(
    @c_2("room_id")
    val roomId: Int = 0,
) : JsonBean()
