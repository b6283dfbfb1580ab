/*
 * Maps the JSON key room_id to roomId, which stays null when absent.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class CreateRoomBean(
    @SerializedName("room_id") var roomId: Int? = null
) : JsonBean()
