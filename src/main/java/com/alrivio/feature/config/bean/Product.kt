/*
 * Holds a payment price and a pay area code as strings, both null unless the JSON supplies them.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class Product : JsonBean() {
    @SerializedName("payment_dollar")
    var paymentDollar: String? = null


    @SerializedName("pay_area_short")
    var payAreaShort: String? = null
}
