/*
 * Holds a room's current level and icon color; the level defaults to zero and the color to null.
 */
package com.cydanix.feature.common.bean.bean.liveroom

import com.alrivio.core.common.bean.JsonBean

data class RoomExp(
    var current_level: Long = 0,
    var icon_color: String? = null
) : JsonBean()
