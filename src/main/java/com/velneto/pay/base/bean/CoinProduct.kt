/*
 * Models a purchasable coin package that Gson fills from the listed JSON keys, plus two local
 * fields: an optional Huawei product and a selection flag. displayedPrice picks the price label
 * for a pay channel. On the Huawei channel it prefers the Huawei store price; otherwise it formats
 * the plain price as a USD string.
 */
package com.velneto.pay.base.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName
import app.text.isNullish

data class CoinProduct(
        @SerializedName("data")
        var data: CoinProductData? = null,
        @SerializedName("desc")
        var desc: String? = null,
        @SerializedName("first_pay")
        var firstPay: Int = 0,
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("payment_dollar")
        var paymentDollar: String? = null,
        @SerializedName("power_value")
        var powerValue: Long? = null,
        @SerializedName("present_card_count")
        var presentCardCount: Int = 0,
        @SerializedName("present_count")
        var presentCount: Int = 0,
        @SerializedName("price")
        var price: String? = null,
        @SerializedName("sku_count")
        var skuCount: Long? = null,
        @SerializedName("sku_type")
        var skuType: Int = 0,
        var huaweiProduct: HuaWeiProduct? = null,
        var isSelected: Boolean = false
) : JsonBean() {

    /**
     * Pay channel codes that displayedPrice accepts; any other value is handled like Google.
     */
    companion object {
        const val PAY_TYPE_GOOGLE = 0
        const val PAY_TYPE_HUAWEI = 1
    }


    /**
     * Prefixes "USD$", so "4.99" becomes "USD$4.99"; a null or nullish price yields an empty
     * string.
     */
    private fun getUSDDisplayPrice(price: String?): String {
        return if (price != null && !price.isNullish()) {
            "USD$$price"
        } else {
            ""
        }
    }

    fun displayedPrice(payType: Int): String {
        val displayPrice = when (payType) {
            PAY_TYPE_GOOGLE -> {
                getUSDDisplayPrice(price)
            }
            PAY_TYPE_HUAWEI -> if (huaweiProduct?.price.isNullish()) {
                getUSDDisplayPrice(price)
            } else {
                huaweiProduct?.price ?: ""
            }
            else -> getUSDDisplayPrice(price)
        }
        // Catches a blank Huawei price and retries the USD label, which can itself be empty.
        return if (displayPrice.isBlank()) {
            getUSDDisplayPrice(price)
        } else {
            displayPrice
        }
    }
}
