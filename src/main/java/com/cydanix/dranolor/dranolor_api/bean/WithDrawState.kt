/*
 * Holds a level name, two red point amounts and a can_transfer value as non-null properties, each
 * defaulting to an empty string or zero.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class WithDrawState(
    @SerializedName("level_name")
    val levelName:String="",
    @SerializedName("red_point_change")
    val redPointChange:Long=0,
    @SerializedName("red_point")
    val redPoint:Long=0,
    @SerializedName("can_transfer")
    val canTransfer:Int = 0
) : JsonBean()
