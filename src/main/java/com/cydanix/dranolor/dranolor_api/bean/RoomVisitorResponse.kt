/*
 * Gson-parsed list of room visitors; users stays null when the JSON omits it.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class RoomVisitorResponse(
    @SerializedName("users") val users: List<VisitorUserInfo>? = null
) : JsonBean()
