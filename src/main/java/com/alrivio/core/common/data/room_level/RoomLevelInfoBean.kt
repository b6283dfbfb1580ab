package com.alrivio.core.common.data.room_level

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * Every field has a default, so an instance needs no arguments; numbers start at 0 and strings at
 * null.
 */
data class RoomLevelInfoBean(
        @c_2("level") var level: Int = 0,
        @c_2("exp") var exp: Long = 0,
        @c_2("exp_max") var expMax: Long = 0,
        @c_2("line_color") var lineColor: String? = null,
        @c_2("background") var background: String? = null,
        @c_2("icon_background_color") var iconBackgroundColor: String? = null,
        @c_2("room_id") var roomId: String? = null,
        @c_2("room_avatar") var roomAvatar: String? = null,
        @c_2("room_name") var roomName: String? = null,
        @c_2("level_color") var levelColor: String? = null,
) : JsonBean()
