/*
 * Pairs a room id, null when absent from the JSON, with that room's room_exp experience.
 */
package com.velneto.bean

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

data class RoomBossMsgExp(
    @SerializedName("room_id")
    var roomId: Int? = null,
    @SerializedName("room_exp")
    var roomExp: Long = 0
) : JsonBean()
