package com.velneto.ca.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * 亲密等级及转账额度
 */
data class SilverTransferQuotaBean(
    @SerializedName("intimacy_level")
    var intimacyLevel: Int = 0,

    @SerializedName("daily_limit")
    var dailyLimit: Long = 0,

    @SerializedName("used_amount")
    var usedAmount: Long = 0,

    @SerializedName("available_amount")
    var availableAmount: Long = 0,

    @SerializedName("reset_time")
    var resetTime: String? = null,

    @SerializedName("silver_coin")
    var silverCoin: Long = 0
) : JsonBean()
