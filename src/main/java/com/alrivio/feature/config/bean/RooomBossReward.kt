package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean

import com.google.gson.annotations.SerializedName

/**
 * 打boss后，记录值奖
 */
data class RooomBossReward(
    @SerializedName("icon")
    var icon: String = "",
    @SerializedName("day")
    var day: Int = -1,
    @SerializedName("num")
    var num: Int = -1,
    @SerializedName("has_chance")
    var hasChance: Boolean = false
) : JsonBean()
