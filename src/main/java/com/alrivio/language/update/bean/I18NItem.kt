/*
 * Gson-mapped entry holding an origin string and a string-to-string map read from the JSON key
 * Lang.
 */
package com.alrivio.language.update.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class I18NItem(
    @SerializedName("Origin")
    var origin: String? = null,
    @SerializedName("Lang")
    var language: MutableMap<String, String>? = null
) : JsonBean()
