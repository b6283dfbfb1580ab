/*
 * Wraps a matching record with the room id, type and mode and a start flag; because every
 * parameter has a default, absent keys leave zero, false or null.
 */
package com.alrivio.core.common.data.game_match

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class GmMatchingWrapperBean(
    @SerializedName("is_start") var isStart: Boolean = false,
    @SerializedName("room_id") var roomId: Int = 0,
    @SerializedName("room_type") var roomType: Int = 0,
    @SerializedName("room_mode") var mode: Int = 0,
    @SerializedName("game_match_info") var gameMatchInfo: GmMatchingBean? = null
) : JsonBean()
