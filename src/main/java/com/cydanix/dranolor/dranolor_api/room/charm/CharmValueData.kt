/*
 * Gson model for a charm response: the current charm, an optional next charm and a per-level
 * config list, keyed by snake_case JSON names.
 */
package com.cydanix.dranolor.dranolor_api.room.charm

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.CharmValueInfo
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so an absent "current_charm" yields an empty CharmValueInfo
 * rather than null.
 */
class CharmValueData(
    @SerializedName("current_charm")
    var currentCharm: CharmValueInfo = CharmValueInfo(),
    @SerializedName("next_charm")
    var nextCharm: CharmValueInfo? = null,
    @SerializedName("charm_class_config")
    var charmClassConfig: List<CharmValueLevelInfo>? = null
) : JsonBean()
