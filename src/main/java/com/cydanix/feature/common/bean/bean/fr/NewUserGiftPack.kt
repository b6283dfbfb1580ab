/*
 * Carries one gift pack offer read from JSON, with its prices kept as strings and its contents as
 * a list of GiftItem.
 */
package com.cydanix.feature.common.bean.bean.fr

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * The gift_pack_level key lands in a property named level, not gift_pack_level; when absent,
 * status defaults to 0 and skuUuid to an empty string.
 */
data class NewUserGiftPack(
    @SerializedName("status") var status : Int     = 0,
    @SerializedName("sku_uuid") var skuUuid : String    = "",
    @SerializedName("product_id") var productId : String?  = null,
    @SerializedName("price") var price : String?  = null,
    @SerializedName("src_price") var srcPrice : String?  = null,
    @SerializedName("discount_rate") var discountRate : Long?  = null,
    @SerializedName("total_price") var totalPrice : String?  = null,
    @SerializedName("gift_pack_level") var level : String?  = null,
    @SerializedName("item_list") var itemList : List<GiftItem>? = null,

    ) : JsonBean()
