package com.velneto.ui.res.jackpot

import com.alrivio.core.common.bean.JsonBean
import json.JsonField

/**
 * 奖池视频级别配置
 */
data class JackpotVideoLevelConfig(
    @field:JsonField("gift_id")
    val giftId: Int = 0,

    @field:JsonField("max_duration")
    val maxDuration: Long = 3000L
) : JsonBean()
