/*
 * Gson-mapped red packet rain settings: gold values, attack costs in rage and defense pairs, rule
 * and tip texts, and timing values.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

@Keep
class RedPacketRainConfig : JsonBean() {
    @SerializedName("assisted_gold_val")
    var assisted_gold_val: Int = 0

    @SerializedName("reborn_gold_val")
    var reborn_gold_val: Int = 0

    /**
     * Normal attack costs; the strong attack pair below keeps the same rage-then-defense order.
     */
    @SerializedName("rage_attack_cost")
    var rage_attack_cost: Int = 0
    @SerializedName("defense_attack_cost")
    var defense_attack_cost: Int = 0

    @SerializedName("rage_strong_attack_cost")
    var rage_strong_attack_cost: Int = 0
    @SerializedName("defense_strong_attack_cost")
    var defense_strong_attack_cost: Int = 0

    @SerializedName("attack_skill_gold_val")
    var attack_skill_gold_val: Int = 0

    @SerializedName("attack_rule")
    var attack_rule: String? = null

    @SerializedName("attack_tips")
    var attack_tips: String? = null

    //下砸时长,默认20秒
    @SerializedName("packet_rain_falling_all_duration_sec")
    var packet_rain_falling_all_duration_sec: Int? = 20

    //关键时刻加速等待时长,默认3秒
    @SerializedName("packet_rain_falling_anim_speed_duration_sec")
    var packet_rain_falling_anim_speed_duration_sec: Int? = 3

    /**
     * Counted in seconds, so the default 300 is five minutes; like the other Int? and Long? fields
     * here, a JSON null replaces the default with null.
     */
    @SerializedName("assisted_count_down_in_sec")
    var assisted_count_down_in_sec: Long? = 300L

    //复活费用
    @SerializedName("revive_price")
    var revive_price: Int? = 0
}
