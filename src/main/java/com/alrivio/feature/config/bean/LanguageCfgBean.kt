package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import k9.c_2

@Keep
class LanguageCfgBean : JsonBean() {
    @c_2("support_lan")
    var supportLan: List<LanguageItemBean>? = null
}
