package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

class ABTTLogSwitch : JsonBean() {

    @c_2("is_switch_on")
    var is_switch_on: Boolean? = null

    /**
     * Default 3 × 60 × 1000 = 180000; the field can still hold null.
     */
    @c_2("check_interval")
    var check_interval: Long? = 3 * 60 * 1000

}
