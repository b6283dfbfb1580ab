package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

class ABGiftRelationBlindSwitch : JsonBean() {

    /**
     * Null until set; callers must choose a fallback for null.
     */
    @c_2("is_switch_on")
    var is_switch_on: Boolean? = null

}
