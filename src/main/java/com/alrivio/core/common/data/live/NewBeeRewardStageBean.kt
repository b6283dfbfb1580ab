package com.alrivio.core.common.data.live

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * Every parameter has a default, so a no-argument constructor also exists.
 */
data class NewBeeRewardStageBean(
    @c_2("is_finished") var isFinished: Boolean = false,
    @c_2("rank_score") var score: Long = 0L,
    @c_2("stage") var stage: Int = 0,
    @c_2("finish_second") var finishSecond: Long = 0L,
) :
    JsonBean()
