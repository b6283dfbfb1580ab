/*
 * Wraps the party_room JSON object as a PartyRoomBean, null if absent.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class CreateRoomConditionBean(
    @SerializedName("party_room") var partyRoom: PartyRoomBean? = null
) : JsonBean()
