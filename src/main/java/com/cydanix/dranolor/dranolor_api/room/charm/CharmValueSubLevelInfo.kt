/*
 * One sub-level entry pairing its number with a value, both zero by default.
 */
package com.cydanix.dranolor.dranolor_api.room.charm

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class CharmValueSubLevelInfo(
    @SerializedName("sub_level")
    val subLevel: Int = 0,
    @SerializedName("value")
    val value: Int = 0
) : JsonBean()
