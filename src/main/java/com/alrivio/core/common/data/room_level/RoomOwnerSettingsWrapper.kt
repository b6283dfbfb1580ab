package com.alrivio.core.common.data.room_level

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * Settings sit under a second nested "data" key inside the response's "data".
 */
data class RoomOwnerSettingsWrapper(
    @c_2("data")
    val data: RoomOwnerSettings? = null,

    @c_2("permissions")
    val permissions: RoomPermissions? = null
) : JsonBean()
