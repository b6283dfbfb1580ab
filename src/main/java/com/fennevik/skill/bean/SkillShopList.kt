/*
 * Holds one shop entry's amount and gold cost from JSON, both defaulting to zero.
 */
package com.fennevik.skill.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class SkillShopList(
    @SerializedName("amount") var amount: Int = 0,
    @SerializedName("cost_gold") var costGold: Int = 0
): JsonBean()
