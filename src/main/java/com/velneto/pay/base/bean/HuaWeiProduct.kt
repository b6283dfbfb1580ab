/*
 * Holds one product's price, subscription offer and status details in a mutable data class that
 * extends JsonBean, so any field can be reassigned after construction.
 */
package com.velneto.pay.base.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * Every string defaults to null and every number to 0, except offerUsedStatus, which defaults to
 * -1.
 */
data class HuaWeiProduct(
    var productId: String? = null,
    var priceType: Int = 0,
    var price: String? = null,
    var microsPrice: Long = 0,
    var originalLocalPrice: String? = null,
    var originalMicroPrice: Long = 0,
    var currency: String? = null,
    var productName: String? = null,
    var productDesc: String? = null,
    var subPeriod: String? = null,
    var offerUsedStatus: Int = -1,
    var subSpecialPrice: String? = null,
    var subSpecialPriceMicros: Long = 0,
    var subSpecialPeriod: String? = null,
    var subSpecialPeriodCycles: Int = 0,
    var subFreeTrialPeriod: String? = null,
    var subGroupId: String? = null,
    var subGroupTitle: String? = null,
    var subProductLevel:Int =0,
    var status: Int = 0,

):JsonBean()
