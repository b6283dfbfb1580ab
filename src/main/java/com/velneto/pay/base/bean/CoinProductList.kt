/*
 * Groups coin products under a category, together with a coin count, a first-payment flag and a
 * first-payment style flag, all read by Gson from the listed JSON keys; the companion holds the
 * default category name.
 */
package com.velneto.pay.base.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class CoinProductList(
        @SerializedName("category")
        var category: String? = null,
        @SerializedName("coin_count")
        var coinCount: Long? = null,
        @SerializedName("first_pay")
        var firstPay: Boolean = false,
        @SerializedName("id")
        var id: Long = 0,
        @SerializedName("new_first_pay_style")
        var newFirstPayStyle: Boolean = false,
        @SerializedName("products")
        var products: List<CoinProduct>? = null
) : JsonBean() {

    companion object {
        const val CATEGORY_DEFAULT = "default"
        const val ROSES = 0
    }
}
