/*
 * Announces a boss opening in a room by wrapping the open result with the room id and the
 * nameplate text, held as roomName.
 */
package com.velneto.bean

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

data class RoomBossOpenMsgBean(
    @SerializedName("boss_info")
    var bossInfo: RoomBossOpenBean? = null,

    @SerializedName("room_id")
    var roomId: Int,

    @SerializedName("nameplate")
    var roomName: String? = null

) : JsonBean()
