/*
 * Carries one reward stage's finish state, score and timing, read by Gson from the snake_case keys
 * named on each property.
 */
package com.alrivio.core.common.data.live

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class NewBeeRewardStageBean(
    @SerializedName("is_finished") var isFinished: Boolean = false,
    @SerializedName("rank_score") var score: Long = 0L,
    @SerializedName("stage") var stage: Int = 0,
    @SerializedName("finish_second") var finishSecond: Long = 0L,
) :
    JsonBean()
