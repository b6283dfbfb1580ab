package com.alrivio.core.common.data.room_level

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * Room Owner Settings Response
 */
data class RoomOwnerSettingsResponse(

    @SerializedName("code")
    val code: Int = 0,

    @SerializedName("error")
    val error: String? = null,

    @SerializedName("data")
    val data: RoomOwnerSettingsWrapper? = null
) : JsonBean()
