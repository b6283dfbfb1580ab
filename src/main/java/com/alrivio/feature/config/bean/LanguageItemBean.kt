/*
 * One entry of support_lan: a language code, its display text, and an enabled flag that is false
 * when missing.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class LanguageItemBean : JsonBean() {
    @SerializedName("code")
    var code: String? = null

    @SerializedName("text")
    var text: String? = null

    @SerializedName("enable")
    var enable: Boolean = false

}
