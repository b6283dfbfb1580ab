/*
 * Open data holder for one purchasable product, which AgentProduct extends. Server-side fields
 * such as price and sku_count sit beside the Google-prefixed price fields, and the nested Data
 * holds badge and image strings.
 */
package com.cydanix.pay.api.bean

import com.alrivio.core.common.bean.JsonBean

open class Product : JsonBean() {
    var sku_type: Int = 0
    var price: String? = null
    var desc: String? = null
    var frp_num = 0L
    var id: String? = null
    var sku_count: Int = 0
    var product_extra: String? = null
    var frp_size = 0L
    /**
     * Starts at 1, while the other numeric fields start at 0.
     */
    var power_value: Int = 1
    var first_pay = 0
    var present_count: Int = 0
    var present_card_count: Int = 0
    var googleInitPrice: String? = null
    var googlePrice: String? = null
    var name: String? = null
    var extra: String? = null

    var googlePriceAmountMicros: Long? = null
    var payment_dollar: String? = null
    var googlePriceCurrencyCode: String? = null
    var data: Data? = null
    public var default = false

    class Data : JsonBean() {
        var badge: String? = null
        var image: String? = null
    }
}
