/*
 * Pairs a game room with its matching record, each read from its own key and null when that key is
 * absent.
 */
package com.alrivio.core.common.data.game_match

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class GmMatchingDetailBean(
    @SerializedName("game_room_info") var gmRoomInfo: GmGameRoomBean? = null,
    @SerializedName("game_match_info") var gameMatchInfo: GmMatchingBean? = null
) : JsonBean()
