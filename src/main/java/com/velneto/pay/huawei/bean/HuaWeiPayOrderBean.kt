package com.velneto.pay.huawei.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * Both fields are nullable and default to null, so an empty instance is valid.
 */
data class HuaWeiPayOrderBean(
    @c_2("out_trade_no")
    var outTradeNo: String? = null,
    @c_2("product_id")
    var productId: String? = null
) : JsonBean()
