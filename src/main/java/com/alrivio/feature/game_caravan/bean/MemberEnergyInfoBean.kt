/*
 * Holds a member's energy state parsed from JSON. The outer bean wraps one nested energy_info
 * object, and each field of that object maps through its SerializedName key to a count, cap, cost
 * or added amount. Both levels extend JsonBean.
 */
package com.alrivio.feature.game_caravan.bean

import com.alrivio.core.common.bean.JsonBean

import com.google.gson.annotations.SerializedName

data class MemberEnergyInfoBean(
    @SerializedName("energy_info")
    val energyInfo: EnergyInfo
) : JsonBean() {

    /**
     * Every field is a non-null Long, and no relation such as value not exceeding max is checked
     * here.
     */
    data class EnergyInfo(
        @SerializedName("energy_value")
        val energyValue: Long,
        @SerializedName("energy_max")
        val energyMax: Long,
        @SerializedName("free_times")
        val freeTimes: Long,
        @SerializedName("free_times_max")
        val freeTimesMax: Long,
        @SerializedName("buy_times")
        val buyTimes: Long,
        @SerializedName("buy_times_max")
        val buyTimesMax: Long,
        @SerializedName("buy_cost")
        val buyCost: Long,
        @SerializedName("buy_add_energy")
        val buyAddEnergy: Long,
        @SerializedName("free_add_energy")
        val freeAddEnergy: Long,
    ) : JsonBean()
}
