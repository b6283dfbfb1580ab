/*
 * Gson-mapped boss-open message: JSON "boss_info", "room_id" and "nameplate" fill bossInfo, an
 * integer roomId and roomName.
 */
package com.velneto.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class FamilyBossOpenMsgBean(
    @SerializedName("boss_info")
    var bossInfo: FamilyBossOpenBean? = null,
    @SerializedName("room_id")
    var roomId: Int,
    @SerializedName("nameplate")
    var roomName: String? = null
): JsonBean()
