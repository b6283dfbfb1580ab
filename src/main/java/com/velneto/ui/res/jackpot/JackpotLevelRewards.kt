package com.velneto.ui.res.jackpot

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * 奖池各等级奖励
 *
 */
data class JackpotLevelRewards(
    @SerializedName("mega") val mega: Long = 0,
    @SerializedName("major") val major: Long = 0,
    @SerializedName("minor") val minor: Long = 0,
    @SerializedName("mini") val mini: Long = 0,
): JsonBean()
