package com.cydanix.feature.common.bean.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * 个人资产，钱包余额
 */
data class AssetsMineBean(
        @SerializedName("total_count") var totalCount: Long = 0,
        @SerializedName("totalScore") var totalScore: Long = 0,
        @SerializedName("piglet_num") var pigletNum: Long = 0,
        @SerializedName("wealth_class") var wealthClass: Int = 0,
        @SerializedName("wealth_lv") var wealthLv: Long = 0,
        @SerializedName("wealth_value") var wealthValue: Long = 0,
        @SerializedName("next_wealth_value") var nextWealthValue: Long = 0,
        @SerializedName("current_wealth_progress") var currentWealthProgress: Float = 0.0f,
        @SerializedName("silver_coin") var silverCoin: Long = 0
) : JsonBean()
