package com.velneto.game.fish.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * description : 房间信息
 */

data class RoomInfo(
    @c_2("id")
    val id: Int = 0,

    @c_2("pk_room")
    val pkRoom: PKRoomInfo? = null
) : JsonBean()
