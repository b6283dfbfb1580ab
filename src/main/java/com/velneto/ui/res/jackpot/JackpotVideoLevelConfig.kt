package com.velneto.ui.res.jackpot

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * 奖池视频级别配置
 */
data class JackpotVideoLevelConfig(
    @field:SerializedName("gift_id")
    val giftId: Int = 0,

    @field:SerializedName("max_duration")
    val maxDuration: Long = 3000L
) : JsonBean()
