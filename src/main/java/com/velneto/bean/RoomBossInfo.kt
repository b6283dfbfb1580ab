package com.velneto.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * boss信息
 *
 */
data class RoomBossInfo(
    @SerializedName("kill_add_exp")
    /**
     * boss奖励经验总数
     */
    var rewardExp: Long = 0L,
): JsonBean()
