/*
 * Gson-mapped entry for one wealth level, with its class, level number, consume value and an
 * optional list of rewards.
 */
package com.alrivio.business.gift.view.panel.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class WealthLevelBean : JsonBean() {
    @SerializedName("class")
    var classLevel: Int = 0

    @SerializedName("level")
    var level: Int = 0

    @SerializedName("consume_value")
    var consumeValue: Long = 0

    @SerializedName("rewards")
    var rewards: ArrayList<WealthRewardBean>? = null
}
