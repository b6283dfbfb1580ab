/*
 * Wraps the support_lan JSON array as LanguageItemBean entries; the list stays null when that key
 * is absent.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

@Keep
class LanguageCfgBean : JsonBean() {
    @SerializedName("support_lan")
    var supportLan: List<LanguageItemBean>? = null
}
