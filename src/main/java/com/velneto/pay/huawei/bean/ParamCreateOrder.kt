/*
 * Request body for creating an order; Gson writes each field under its snake_case key, and all
 * four are nullable strings.
 */
package com.velneto.pay.huawei.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * 创建华为支付下单
 */
data class ParamCreateOrder(
    @SerializedName("product_id")
    var productId: String? = null,
    @SerializedName("pay_price")
    var payPrice: String? = null,
    @SerializedName("config_method")
    var configMethod: String? = null,
    @SerializedName("config_func")
    var configFunc: String? = null
) : JsonBean() {
    /**
     * Preset values for configMethod and configFunc, kept as strings to fit those String fields.
     */
    companion object {
        const val CONFIG_METHOD_HUAWEI_PAY = "15"
        const val CONFIG_FUNC_HUAWEI_PAY = "58"
    }
}
