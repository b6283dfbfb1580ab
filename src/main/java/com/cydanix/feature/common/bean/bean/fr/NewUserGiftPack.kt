package com.cydanix.feature.common.bean.bean.fr

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * Prices are strings and discountRate a Long; itemList may be null, distinct from an empty list.
 */
data class NewUserGiftPack(
    @c_2("status") var status : Int     = 0,
    @c_2("sku_uuid") var skuUuid : String    = "",
    @c_2("product_id") var productId : String?  = null,
    @c_2("price") var price : String?  = null,
    @c_2("src_price") var srcPrice : String?  = null,
    @c_2("discount_rate") var discountRate : Long?  = null,
    @c_2("total_price") var totalPrice : String?  = null,
    @c_2("gift_pack_level") var level : String?  = null,
    @c_2("item_list") var itemList : List<GiftItem>? = null,

    ) : JsonBean()
