package com.velneto.game.fish.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * description : 房间信息
 */

data class RoomInfo(
    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("pk_room")
    val pkRoom: PKRoomInfo? = null
) : JsonBean()
