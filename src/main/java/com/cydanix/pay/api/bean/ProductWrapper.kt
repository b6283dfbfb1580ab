/*
 * Groups a nullable Product list with its payment options, pay_methods and default_pay_method,
 * where every field is nullable and starts null.
 */
package com.cydanix.pay.api.bean

import com.alrivio.core.common.bean.JsonBean

class ProductWrapper : JsonBean() {
    var coin_count: Long? = null
    var power_up_ratio: Int? = null
    var first_pay: Boolean? = null
    var default_pay_method: String? = null
    var pay_methods: Array<String>? = null
    var products: ArrayList<Product>? = null

    var category: String? = null

    var id: Int? = null
}
