package com.alrivio.core.common.data.game_match

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * Holds room and match info together; both default to null.
 */
data class GmMatchingDetailBean(
    @c_2("game_room_info") var gmRoomInfo: GmGameRoomBean? = null,
    @c_2("game_match_info") var gameMatchInfo: GmMatchingBean? = null
) : JsonBean()
