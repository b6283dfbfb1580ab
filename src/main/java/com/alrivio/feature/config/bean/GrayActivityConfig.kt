/*
 * Gray-release switch for the tt activity tab; it defaults to false, but an explicit JSON null
 * sets it to null.
 */
package com.alrivio.feature.config.bean

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

/**
 * tt活动灰度开关配置
 */
class GrayActivityConfig : JsonBean() {
    @SerializedName("tt_tab_gray_switch")
    var tt_tab_gray_switch: Boolean? = false
}
