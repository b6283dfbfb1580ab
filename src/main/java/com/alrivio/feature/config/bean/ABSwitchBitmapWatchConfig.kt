/*
 * Bitmap watch settings with non-null Kotlin types and defaults, so a missing key leaves the
 * default in place.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class ABSwitchBitmapWatchConfig : JsonBean() {

    @SerializedName("is_switch_on")
    var is_switch_on: Boolean = false

    @SerializedName("max_detect_scale")
    var max_detect_scale: Float = 1.5f

    @SerializedName("min_detect_interval")
    var min_detect_interval: Long = 500

    /**
     * 4 * 1024 * 1024 is computed as the Int 4194304 and then converted, a value Float holds
     * exactly.
     */
    @SerializedName("max_detect_size")
    var max_detect_size: Float = (4 * 1024 * 1024).toFloat()

    @SerializedName("code_tag_range")
    var code_tag_range: Array<String> = emptyArray()

    @SerializedName("report_interval")
    var report_interval: Long = 10 * 1000

}
