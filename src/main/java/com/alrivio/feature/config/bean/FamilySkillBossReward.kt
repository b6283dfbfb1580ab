/*
 * One skill boss reward; day and num default to -1 and hasChance to false, so -1 shows when the
 * JSON omits a count.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean

import com.google.gson.annotations.SerializedName

data class FamilySkillBossReward(
    @SerializedName("icon") var icon: String = "",
    @SerializedName("day") var day: Int = -1,
    @SerializedName("num") var num: Int = -1,
    @SerializedName("has_chance") var hasChance: Boolean = false
) : JsonBean()
