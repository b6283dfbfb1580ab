/*
 * Recording settings: is_switch_on defaults to false, one flag defaults to null, and the two Long
 * timings default to 10000 and 60000.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class ABRtcRecord : JsonBean() {

    @SerializedName("is_switch_on")
    var is_switch_on: Boolean? = false

    @SerializedName("enable_zego_vad")
    var enable_zego_vad: Boolean? = null

    @SerializedName("zego_anchor_talk_report_interval")
    var zego_anchor_talk_report_interval: Long? = 10000

    @SerializedName("zego_anchor_talk_keep_time")
    var zego_anchor_talk_keep_time: Long? = 60000
}
