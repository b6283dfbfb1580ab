package com.alrivio.core.common.data.room_level

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * Room Owner Settings Response
 */
data class RoomOwnerSettingsResponse(

    @c_2("code")
    val code: Int = 0,

    @c_2("error")
    val error: String? = null,

    @c_2("data")
    val data: RoomOwnerSettingsWrapper? = null
) : JsonBean()
