/*
 * Holds a party room's id, the conditions and rewards for creating it, and whether the rewards can
 * be received. Every field is nullable, and SerializedName sets its JSON key.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.zalvonor.CreateRoomRewardBean
import com.google.gson.annotations.SerializedName

data class PartyRoomBean(
    @SerializedName("room_id")
    var roomId: Int? = null,
    @SerializedName("condition")
    var condition: List<CreateRoomCondition>? = null,
    @SerializedName("create_room_rewards")
    var create_room_rewards: List<CreateRoomRewardBean>? = null,
    @SerializedName("can_receive")
    var can_receive : Boolean? = null
): JsonBean()
