/*
 * Holds one purchase's order id, sku, token, state and acknowledgement flag as nullable fields
 * with no logic.
 */
package com.core.pay.billing.bean

import com.alrivio.core.common.bean.JsonBean

class LocalPurchase : JsonBean() {

    /**
     *   交易订单号
     */
    var orderId: String? = null

    /**
     *   商品id
     */
    var sku: String? = null

    /**
     *   交易凭证
     */
    var token: String? = null

    /**
     * A state of null means unset, which is a different value from UNSPECIFIED_STATE.
     */
    enum class PurchaseState() {
        UNSPECIFIED_STATE,

        PENDING,

        PURCHASED
    }

    /**
     *   购买状态
     */
    var state: PurchaseState? = null

    /**
     *   是否已确认
     */
    var isAcknowledged: Boolean? = null
}
