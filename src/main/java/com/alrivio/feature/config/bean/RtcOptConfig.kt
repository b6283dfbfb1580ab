/*
 * Holds RTC tuning switches and a Zego bitrate read from JSON, plus an optional nested
 * EnableL3AllCondition object.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep

import com.alrivio.core.common.bean.JsonBean

import com.google.gson.annotations.SerializedName

@Keep
class RtcOptConfig : JsonBean() {


    @SerializedName("is_open")
    var is_open: Boolean = false

    @SerializedName("enable_l3")
    var enable_l3: Boolean = false


    @SerializedName("zego_bitrate")
    var zego_bitrate: Int = 64

    @SerializedName("enable_l3_all_condition")
    var enable_l3_all_condition: EnableL3AllCondition? = null
}
