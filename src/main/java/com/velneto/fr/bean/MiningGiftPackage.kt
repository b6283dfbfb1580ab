package com.velneto.fr.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * Missing keys keep these defaults, so an absent is_purchased reads as not purchased.
 */
data class MiningGiftPackage(

    @c_2("mining_level_limit")
    var mining_level_limit: Long = 0,
    @c_2("gift_pack_level")
    var gift_pack_level: String = "",
    @c_2("gift_pack_price")
    var gift_pack_price: Long = 0,
    @c_2("is_purchased")
    var is_purchased: Boolean = false
): JsonBean()
