/*
 * Describes one VIP tier with badge and background strings, text color, rewards, and level and
 * power thresholds.
 */
package com.alrivio.core.common.data.vip

import com.alrivio.core.common.bean.JsonBean

import com.google.gson.annotations.SerializedName

class VipLevel : JsonBean() {
    var badge: String? = null
    var big_badge: String? = null
    var class_big_background: String? = null
    var class_level_bg: String? = null
    var rewards: List<VipReward>? = null
    var text_color: String? = null

    /**
     * The JSON key is class, a Kotlin keyword, so the property takes another name and this
     * annotation maps the key to it.
     */
    @SerializedName("class")
    var classlevel: Int? = 0
    var once_consume_value: Int? = 0
    var start_lv: Int? = 0
    var end_lv: Int? = 0
    var power_up_ratio: Int? = 0
    var power_down_ratio: Int? = 0
    var power_low_value: Int? = 0

}
