package com.alrivio.core.common.data.member

import com.alrivio.core.common.bean.JsonBean

import com.google.gson.annotations.SerializedName

/**
 * Same fields as CharmLevelInfo; JSON sub_level maps onto subLevel here too.
 */
data class CharmValueInfo (
    @SerializedName("level")
    var level: Int = 0,
    @SerializedName("sub_level")
    var subLevel: Int = 0,
    @SerializedName("value")
    var value: Int = 0
): JsonBean()
