package com.alrivio.core.common.data.game_match

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * Wraps match info with room id, type and mode, each defaulting to 0.
 */
data class GmMatchingWrapperBean(
    @c_2("is_start") var isStart: Boolean = false,
    @c_2("room_id") var roomId: Int = 0,
    @c_2("room_type") var roomType: Int = 0,
    @c_2("room_mode") var mode: Int = 0,
    @c_2("game_match_info") var gameMatchInfo: GmMatchingBean? = null
) : JsonBean()
