package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

class ABTakeVideo : JsonBean() {
    /**
     * Android-only switch; it is null until set, so handle null explicitly.
     */
    @c_2("is_switch_on_android")
    var is_switch_on_android: Boolean?=null
}
