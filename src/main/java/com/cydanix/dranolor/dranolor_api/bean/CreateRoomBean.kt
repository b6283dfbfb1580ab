package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * roomId defaults to null, so callers must handle a missing room id.
 */
data class CreateRoomBean(
    @c_2("room_id") var roomId: Int? = null
) : JsonBean()
