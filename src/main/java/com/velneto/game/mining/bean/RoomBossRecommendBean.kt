/*
 * Carries a room id read from JSON key room_id, with zero as the constructor default.
 */
package com.velneto.game.mining.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class RoomBossRecommendBean(
    @SerializedName("room_id")
    val roomId: Int = 0,
) : JsonBean()
