/*
 * Describes one charm level: its number, background image, badge and nested sub-level thresholds.
 */
package com.cydanix.dranolor.dranolor_api.room.charm

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class CharmValueLevelInfo(
    @SerializedName("level")
    val level: Int = 0,
    val subLevel: Int = 0,
    @SerializedName("level_big_background")
    val levelBigBackground: String? = null,
    @SerializedName("badge")
    val badge: String? = null,
    @SerializedName("charm_level_config")
    val subLevelList: List<CharmValueSubLevelInfo>? = null
) : JsonBean()
