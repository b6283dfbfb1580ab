/*
 * Describes one gift entry as Gson reads it from JSON; NewUserGiftPack holds a list of these under
 * its item_list key.
 */
package com.cydanix.feature.common.bean.bean.fr

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * Each annotation maps a snake_case JSON key to its camelCase property, and every property has a
 * default, so a key missing from the JSON leaves null, or 0 for amount.
 */
data class GiftItem(
	@SerializedName("name"       ) var name       : String? = null,
	@SerializedName("icon"       ) var icon       : String? = null,
	@SerializedName("type"       ) var type       : Int?    = null,
	@SerializedName("object_id"  ) var objectId   : Int?    = null,
	@SerializedName("amount"     ) var amount     : Long = 0,
	@SerializedName("tips"       ) var tips       : String? = null,
	@SerializedName("level"      ) var level      : Int?    = null,
	@SerializedName("top"        ) var top        : Boolean? = null,
	@SerializedName("item_id"    ) var itemId     : String?  = null

) : JsonBean()
