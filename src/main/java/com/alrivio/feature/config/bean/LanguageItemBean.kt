package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

class LanguageItemBean : JsonBean() {
    @c_2("code")
    var code: String? = null

    @c_2("text")
    var text: String? = null

    /**
     * Defaults to false when not set.
     */
    @c_2("enable")
    var enable: Boolean = false

}
