/*
 * Gson-mapped reward: JSON "type" fills itemType and "num" a Long count, both defaulting to zero.
 */
package com.velneto.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class FamilyBossRewardBean(
    @SerializedName("type")
    var itemType: Int = 0,
    @SerializedName("num")
    var num: Long = 0
): JsonBean()
