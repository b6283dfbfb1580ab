package com.velneto.ui.res.jackpot

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * 奖池各等级奖励
 *
 */
data class JackpotLevelRewards(
    @c_2("mega") val mega: Long = 0,
    @c_2("major") val major: Long = 0,
    @c_2("minor") val minor: Long = 0,
    @c_2("mini") val mini: Long = 0,
): JsonBean()
