/*
 * Pairs a Long under show_ts with an Int under today_show_count, both defaulting to zero.
 */
package com.velneto.game.mining.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class FamilyRecommendDialogShowBean(
    @SerializedName("show_ts") var showTs: Long = 0L,
    @SerializedName("today_show_count") var todayShowCount: Int = 0
) : JsonBean()
