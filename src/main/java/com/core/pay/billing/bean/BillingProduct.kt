/*
 * Extends OrderInfo with product and price fields, so it also carries the inherited out_trade_no.
 */
package com.core.pay.billing.bean

class BillingProduct : OrderInfo() {

    /** 产品id */
    var product_id: String? = null

    /** 货币代码 */
    var price_currency_code: String? = null

    /** 产品价格 */
    var price: String? = null

    /** 产品价格微算 */
    var price_amount_micros: Long? = null
}
