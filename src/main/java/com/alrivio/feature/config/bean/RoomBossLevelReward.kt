package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import java.util.ArrayList
import k9.c_2

/**
 * The property `rewards` sits under the annotated string "award", so renaming one leaves the other
 * unchanged. Both fields may be null.
 */
data class RoomBossLevelReward(
    @c_2("level") var level: Int? = null,
    @c_2("award") var rewards: ArrayList<RoomBossReward>? = null
) : JsonBean()
