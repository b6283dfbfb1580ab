package com.velneto.game.mining.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * Zero defaults mean no recorded show time and no shows counted yet.
 */
data class FamilyRecommendDialogShowBean(
    @c_2("show_ts") var showTs: Long = 0L,
    @c_2("today_show_count") var todayShowCount: Int = 0
) : JsonBean()
