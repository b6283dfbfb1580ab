package com.velneto.pay.huawei.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * 创建华为支付下单
 */
data class ParamCreateOrder(
    @c_2("product_id")
    var productId: String? = null,
    @c_2("pay_price")
    var payPrice: String? = null,
    @c_2("config_method")
    var configMethod: String? = null,
    @c_2("config_func")
    var configFunc: String? = null
) : JsonBean() {
    companion object {
        /**
         * Kept as strings because configMethod and configFunc are String fields; these fill them
         * for Huawei pay orders.
         */
        const val CONFIG_METHOD_HUAWEI_PAY = "15"
        const val CONFIG_FUNC_HUAWEI_PAY = "58"
    }
}
