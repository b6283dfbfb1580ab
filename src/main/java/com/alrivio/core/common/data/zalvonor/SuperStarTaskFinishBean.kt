/*
 * Carries the result shown when a super star task finishes: title, description, two flags, exp and
 * diamond rewards, and this week's diamond total and rank.
 */
package com.alrivio.core.common.data.zalvonor

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor and Gson keeps these defaults
 * for absent keys.
 */
data class SuperStarTaskFinishBean(
    @SerializedName("title")
    var title: String = "",
    @SerializedName("description")
    var description: String = "",
    @SerializedName("is_talent")
    var isTalent: Boolean = false,
    @SerializedName("is_week_diamond_finish")
    var isWeekDaimondFinish: Boolean = false,
    @SerializedName("reward_exp")
    var rewardExp: Int = 0,
    @SerializedName("reward_diamond")
    var rewardDiamond: Int = 0,
    @SerializedName("this_week_diamond")
    var thisWeekDiamond: Int = 0,
    @SerializedName("this_week_rank")
    var thisWeekRank: Int = 0
) : JsonBean()
