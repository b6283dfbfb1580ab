package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Both fields start
 * as empty strings yet still accept null.
 */
data class RoomBossReward(
    @c_2("icon")
    var icon: String? = "",
    @c_2("value")
    var value: String? = ""
) : JsonBean()
