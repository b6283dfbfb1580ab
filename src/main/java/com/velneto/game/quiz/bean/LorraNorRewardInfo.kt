/*
 * Holds a reward's amount and type, read from the JSON fields amount and reward_type, both
 * defaulting to 0.
 */
package com.velneto.game.quiz.bean

import com.alrivio.core.common.bean.JsonBean

import com.google.gson.annotations.SerializedName

data class LorraNorRewardInfo(
    @SerializedName("amount")
    val rewardAmount: Int = 0,
    @SerializedName("reward_type")
    val rewardType: Int = 0
) : JsonBean()
