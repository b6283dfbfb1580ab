/*
 * Response wrapper holding two Gson-mapped lists of GarteViaBean products, regular and daily, plus
 * the member's total payment count.
 */
package com.cydanix.feature.common.bean.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class GarteViaResponseBean : JsonBean() {

    @SerializedName("products")
    var products: List<GarteViaBean>? = null

    @SerializedName("daily_products")
    var dailyProducts: List<GarteViaBean>? = null

    //用户当前的总支付次数
    @SerializedName("member_total_pay_count")
    var memberTotalPayCount: Int = 0
}
