/*
 * One level entry inside a charm class tier: the consume value it needs, its level number and its
 * owning tier.
 */
package com.alrivio.business.gift.view.panel.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class CharmLevelBean:JsonBean() {
    @SerializedName("consume_value")
    var consumeValue:Long = 0 //经验
    @SerializedName("level")
    var level:Int = 0   //等级
    @SerializedName("class")
    var classLevel:Int = 0
}
