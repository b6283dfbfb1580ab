/*
 * Gson-mapped game room, where JSON id lands in roomId and room_mode in mode; absent numbers read
 * as 0.
 */
package com.alrivio.core.common.data.game_match

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

data class GmGameRoomBean(
    @SerializedName("id")
    var roomId: Int = 0,
    @SerializedName("room_type")
    var roomType: Int = 0,
    @SerializedName("room_mode")
    var mode: Int = 0
) : JsonBean()
