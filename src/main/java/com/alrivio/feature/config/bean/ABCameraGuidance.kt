/*
 * Holds a guidance list read by Gson; use_guidance_nums stays null when the key is missing.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * 摄像指引
 */
class ABCameraGuidance : JsonBean() {

    @SerializedName("use_guidance_nums")
    var use_guidance_nums: Array<String>? = null

}
