/*
 * Gson-mapped payload holding out_trade_no and product_id, both nullable strings defaulting to
 * null.
 */
package com.velneto.pay.huawei.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class HuaWeiPayOrderBean(
    @SerializedName("out_trade_no")
    var outTradeNo: String? = null,
    @SerializedName("product_id")
    var productId: String? = null
) : JsonBean()
