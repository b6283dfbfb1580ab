package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * partyRoom defaults to null, so readers must null-check it before use.
 */
data class CreateRoomConditionBean(
    @c_2("party_room") var partyRoom: PartyRoomBean? = null
) : JsonBean()
