/*
 * Holds a backend payment result as nullable fields, so any value never set stays null; it extends
 * JsonBean and adds no methods of its own.
 */
package com.core.pay.billing.bean

import com.alrivio.core.common.bean.JsonBean

class BillingPayResult : JsonBean() {

    /** 这里是我们后台判断是否支付成功的标准 */
    var pay_success: Int? = null

    /** 这里是我们后台返回的 is_owner 标记 */
    var is_owner: Int? = null

    /** google支付订单号 */
    var google_pay_id: String? = null

    /**
     *   购买状态
     */
    var purchaseState: Int? = null

    /**
     *   产品id
     */
    var product_id: String? = null

    /**
     *   商户的订单号
     */
    var out_trade_no: String? = null

}
