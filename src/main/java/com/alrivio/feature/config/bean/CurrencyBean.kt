/*
 * Describes one currency by country, ISO code, rate and symbol, and maps the ISO code to a bundled
 * icon resource.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean

import res.CurrencyIconRes

/**
 * 货币
 */
data class CurrencyBean(

    // 所属国家ISO_CODE
    var countryCode: String,
    // 货币ISO_CODE
    var currencyISO: String,
    // 法币/美分汇率
    var exchangeRate: Double,
    // 货币符号
    var currencySymbol: String,
) : JsonBean() {

    val currencyIcon: Int
        get() {
            // The match is exact and case-sensitive: "US" also gets the USD icon, while "usd" or
            // any unlisted code yields 0, which callers must treat as no icon.
            return when (currencyISO) {
                "USD", "US" -> CurrencyIconRes.icon_usd
                "PHP" -> CurrencyIconRes.icon_php
                "VND" -> CurrencyIconRes.icon_vnd
                "TRY" -> CurrencyIconRes.icon_try
                "IDR" -> CurrencyIconRes.icon_idr
                "EGP" -> CurrencyIconRes.icon_egp
                "SAR" -> CurrencyIconRes.icon_sar
                else -> 0
            }
        }

}
