/*
 * Open base bean whose out_trade_no field BillingProduct inherits.
 */
package com.core.pay.billing.bean

import com.alrivio.core.common.bean.JsonBean

open class OrderInfo : JsonBean() {

    /** 创建订单回来的订单号 */
    var out_trade_no: String? = null
}
