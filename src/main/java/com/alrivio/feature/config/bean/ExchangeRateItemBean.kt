/*
 * Gson maps one exchange-rate entry from snake_case JSON keys, and any absent string stays null.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean

import com.google.gson.annotations.SerializedName

class ExchangeRateItemBean : JsonBean() {
  @SerializedName("symbol") var symbol: String? = null

  @SerializedName("currency") var currency: String? = null

  @SerializedName("country_code") var countryCode: String? = null

  /**
   * Both rates stay 0.0 when their keys are absent, so a missing key cannot be told apart from a
   * real zero.
   */
  @SerializedName("real_exchange_rate") var realExchangeRate: Double = 0.0

  @SerializedName("exchange_rate") var exchangeRate: Double = 0.0
}
