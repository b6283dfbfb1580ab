/*
 * An immutable gift box category whose fields all have defaults, so absent keys give an empty name
 * or key and a sort of 0.
 */
package com.alrivio.business.gift.view.panel.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class GiftBoxItem(
    @SerializedName("name") val name: String = "",
    @SerializedName("sort") val sort: Int = 0,
    @SerializedName("category_key") val categoryKey: String = ""
) : JsonBean()
