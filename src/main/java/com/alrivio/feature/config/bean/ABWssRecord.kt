/*
 * WSS record settings: switch off by default, report interval 10000, keep time 60000, and an
 * optional Int array under last_id_number_array.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class ABWssRecord : JsonBean() {

    @SerializedName("is_switch_on")
    var is_switch_on: Boolean? = false

    @SerializedName("report_interval")
    var report_interval: Long? = 10000

    @SerializedName("record_keep_time")
    var record_keep_time: Long? = 60000

    @SerializedName("last_id_number_array")
    var last_id_number_array: Array<Int>? = null
}
