/*
 * Carries one recommended room id from the room_id key, zero when absent.
 */
package com.velneto.monopoly.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class MonopolyRecommendBean(
    @SerializedName("room_id")
    var roomId: Int = 0
) : JsonBean()
