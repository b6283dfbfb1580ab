package com.cydanix.feature.common.bean.bean.fr

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * Only amount is non-null; it defaults to 0, so an unset amount reads as zero, while other fields
 * stay null.
 */
data class GiftItem(
	@c_2("name"       ) var name       : String? = null,
	@c_2("icon"       ) var icon       : String? = null,
	@c_2("type"       ) var type       : Int?    = null,
	@c_2("object_id"  ) var objectId   : Int?    = null,
	@c_2("amount"     ) var amount     : Long = 0,
	@c_2("tips"       ) var tips       : String? = null,
	@c_2("level"      ) var level      : Int?    = null,
	@c_2("top"        ) var top        : Boolean? = null,
	@c_2("item_id"    ) var itemId     : String?  = null

) : JsonBean()
