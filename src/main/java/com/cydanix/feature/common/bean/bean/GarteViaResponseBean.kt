package com.cydanix.feature.common.bean.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

class GarteViaResponseBean : JsonBean() {

    /**
     * Either list may be null; check before iterating.
     */
    @c_2("products")
    var products: List<GarteViaBean>? = null

    @c_2("daily_products")
    var dailyProducts: List<GarteViaBean>? = null

    //用户当前的总支付次数
    @c_2("member_total_pay_count")
    var memberTotalPayCount: Int = 0
}
