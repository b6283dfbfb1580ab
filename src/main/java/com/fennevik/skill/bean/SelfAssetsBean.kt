/*
 * Holds one user's asset snapshot, filled by Gson from snake_case JSON keys: total assets, piglet
 * count, wealth tier, level, value and progress toward the next level, and guild coin count.
 */
package com.fennevik.skill.bean

import com.alrivio.core.common.bean.JsonBean

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin emits a no-argument constructor, so keys missing
 * from the JSON keep these zero values.
 */
data class SelfAssetsBean(
    @SerializedName("total_count")
    var totalCount: Long = 0L, // 资产
    @SerializedName("piglet_num")
    var pigletNum: Long = 0L, // 小猪数量

    @SerializedName("wealth_class")
    var wealthClass: Int = 0, // 财富段位
    @SerializedName("wealth_lv")
    var wealthLv: Long = 0L, // 财富等级
    @SerializedName("wealth_value")
    var wealthValue: Long = 0L, // 财富值
    @SerializedName("next_wealth_value")
    var nextWealthValue: Long = 0L, // 下个等级所需财富值
    @SerializedName("current_wealth_progress")
    var currentWealthProgress: Float = 0.0f, // 当前进度

    @SerializedName("family_coin")
    var familyCoin: Long = 0L  // 公会币数量
) : JsonBean() {
}
