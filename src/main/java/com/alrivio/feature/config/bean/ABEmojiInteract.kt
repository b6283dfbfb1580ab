package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

class ABEmojiInteract : JsonBean(){
    /**
     * Null until set, so a boolean check needs a null fallback.
     */
    @c_2("is_switch_on")
    var is_switch_on : Boolean? = null
}
