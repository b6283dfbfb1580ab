/*
 * Holds one timing value for the svga effect, read by Gson from svga_enter_ts.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * The 7820 default is set in the constructor, so it stays in place when the payload omits the key.
 */
@Keep
class AnnouncementEffectBean : JsonBean() {
    // svga动效公屏后移时间
    @SerializedName("svga_enter_ts")
    var svga_enter_ts = 7820L

}
