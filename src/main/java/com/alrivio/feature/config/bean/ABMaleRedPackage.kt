package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

class ABMaleRedPackage : JsonBean() {

    /**
     * Null until set; this class has no default rules text.
     */
    @c_2("rules_text")
    var rules_text: String? = null

}
