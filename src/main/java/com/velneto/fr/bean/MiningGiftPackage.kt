/*
 * Gson-mapped gift package holding a level limit, a pack level name, a price and a purchase state,
 * each with a zero, empty or false default.
 */
package com.velneto.fr.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class MiningGiftPackage(

    @SerializedName("mining_level_limit")
    var mining_level_limit: Long = 0,
    @SerializedName("gift_pack_level")
    var gift_pack_level: String = "",
    @SerializedName("gift_pack_price")
    var gift_pack_price: Long = 0,
    @SerializedName("is_purchased")
    var is_purchased: Boolean = false
): JsonBean()
