package com.alrivio.feature.config.bean

import android.util.ArrayMap

import com.alrivio.core.common.bean.JsonBean

import com.google.gson.annotations.SerializedName

/**
 * 货币
 */
class CurrencyCfgBean(
    /*
     * 货币ISO　　对应货币符号及后缀
     */
    @SerializedName("currency_icon")
    var currencyIcon: ArrayMap<String, String>? = null
) : JsonBean()
