package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

class ABSwitchBitmapWatchConfig : JsonBean() {

    /**
     * These fields are non-null with defaults, unlike most configs here.
     */
    @c_2("is_switch_on")
    var is_switch_on: Boolean = false

    @c_2("max_detect_scale")
    var max_detect_scale: Float = 1.5f

    @c_2("min_detect_interval")
    var min_detect_interval: Long = 500

    /**
     * Default 4 × 1024 × 1024 = 4194304, stored as a Float.
     */
    @c_2("max_detect_size")
    var max_detect_size: Float = (4 * 1024 * 1024).toFloat()

    @c_2("code_tag_range")
    var code_tag_range: Array<String> = emptyArray()

    @c_2("report_interval")
    var report_interval: Long = 10 * 1000

}
