package com.velneto.ui.res.jackpot

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * 奖池实体类
 * @param poolTotal 总金额
 * @param poolIncr 增量
 * @param levelRewards Mega、Major、Minor、Mini 等多级数量
 */
data class JackpotInfoBean(
    @SerializedName("pool_total") val poolTotal: Long = 0,
    @SerializedName("pool_incr") val poolIncr: Long = 0,
    @SerializedName("level_rewards") val levelRewards: JackpotLevelRewards? = null
): JsonBean()
