/*
 * Holds a total count, a Float win rate and an icon string mapped by Gson, defaulting to 0, 0f and
 * null.
 */
package com.alrivio.core.common.data.game_match

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

data class GmRecordBean(
    @SerializedName("total_count")
    var totalCount: Long = 0,

    @SerializedName("win_rate")
    var winRate: Float = 0f,

    @SerializedName("game_icon")
    var gameIcon: String? = null,

): JsonBean()
