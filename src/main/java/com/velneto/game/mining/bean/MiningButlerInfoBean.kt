/*
 * Wraps a nullable goods list whose items each hold nullable valid days and price under JSON keys.
 */
package com.velneto.game.mining.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class MiningButlerInfoBean(
    @SerializedName("goods_list") var goodsList: List<Item>? = null,
) : JsonBean() {

    data class Item(
        @SerializedName("valid_days") var validDays: Int? = null,
        @SerializedName("price") var price: Long? = null,
    ) : JsonBean()
}
