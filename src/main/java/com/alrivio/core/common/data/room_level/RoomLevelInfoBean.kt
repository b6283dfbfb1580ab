/*
 * Holds a room's level card as Gson maps it from snake_case JSON keys: level, current and maximum
 * experience, colour and background strings, and the room's id, avatar and name.
 */
package com.alrivio.core.common.data.room_level

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so absent keys stay 0 or null, and the class also gets a
 * no-argument constructor.
 */
data class RoomLevelInfoBean(
        @SerializedName("level") var level: Int = 0,
        @SerializedName("exp") var exp: Long = 0,
        @SerializedName("exp_max") var expMax: Long = 0,
        @SerializedName("line_color") var lineColor: String? = null,
        @SerializedName("background") var background: String? = null,
        @SerializedName("icon_background_color") var iconBackgroundColor: String? = null,
        @SerializedName("room_id") var roomId: String? = null,
        @SerializedName("room_avatar") var roomAvatar: String? = null,
        @SerializedName("room_name") var roomName: String? = null,
        @SerializedName("level_color") var levelColor: String? = null,
) : JsonBean()
