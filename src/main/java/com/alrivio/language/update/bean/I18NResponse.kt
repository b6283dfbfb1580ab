/*
 * Gson-mapped page holding a list of I18NItem entries, a last id and a has-more flag.
 */
package com.alrivio.language.update.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class I18NResponse(
    @SerializedName("last_id")
    var lastId: Long = 0,
    @SerializedName("has_more")
    var hasMore: Boolean = false,
    @SerializedName("list")
    var list: MutableList<I18NItem>? = null
) : JsonBean()
