package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

class ABWssRecord : JsonBean() {

    @c_2("is_switch_on")
    var is_switch_on: Boolean? = false

    /**
     * Defaults of 10000 and 60000 give six report intervals per keep window.
     */
    @c_2("report_interval")
    var report_interval: Long? = 10000

    @c_2("record_keep_time")
    var record_keep_time: Long? = 60000

    @c_2("last_id_number_array")
    var last_id_number_array: Array<Int>? = null
}
