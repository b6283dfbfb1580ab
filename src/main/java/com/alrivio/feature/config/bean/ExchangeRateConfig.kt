/*
 * Wraps the exchange_rates JSON array as a nullable list of ExchangeRateItemBean entries,
 * initially null.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep

import com.alrivio.core.common.bean.JsonBean

import com.google.gson.annotations.SerializedName

/**
 * 汇率配置
 */
@Keep
class ExchangeRateConfig : JsonBean() {
    @SerializedName("exchange_rates")
    var exchangeRates: List<ExchangeRateItemBean>? = null
}
