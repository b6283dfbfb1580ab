package com.alrivio.feature.game_caravan.bean

import com.alrivio.core.common.bean.JsonBean

import k9.c_2

/**
 * EnergyInfo is required here, and every count inside is a Long, so values beyond Int range still
 * fit.
 */
data class MemberEnergyInfoBean(
    @c_2("energy_info")
    val energyInfo: EnergyInfo
) : JsonBean() {

    data class EnergyInfo(
        @c_2("energy_value")
        val energyValue: Long,
        @c_2("energy_max")
        val energyMax: Long,
        @c_2("free_times")
        val freeTimes: Long,
        @c_2("free_times_max")
        val freeTimesMax: Long,
        @c_2("buy_times")
        val buyTimes: Long,
        @c_2("buy_times_max")
        val buyTimesMax: Long,
        @c_2("buy_cost")
        val buyCost: Long,
        @c_2("buy_add_energy")
        val buyAddEnergy: Long,
        @c_2("free_add_energy")
        val freeAddEnergy: Long,
    ) : JsonBean()
}
