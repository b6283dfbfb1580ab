/*
 * Nests inside RoomOwnerSettingsResponse.data, pairing owner settings with permissions; both are
 * nullable, so callers must handle either missing.
 */
package com.alrivio.core.common.data.room_level

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class RoomOwnerSettingsWrapper(
    @SerializedName("data")
    val data: RoomOwnerSettings? = null,

    @SerializedName("permissions")
    val permissions: RoomPermissions? = null
) : JsonBean()
