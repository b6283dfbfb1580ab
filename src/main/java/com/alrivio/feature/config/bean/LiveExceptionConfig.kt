/*
 * Holds one Android flag read from exception_quit_switch_android, which stays false when the key
 * is missing.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

@Keep
class LiveExceptionConfig : JsonBean() {

    /**
     * true 弹窗提示用户重新上麦 然后自动退出房间
     */   @SerializedName("exception_quit_switch_android")
    var exception_quit_switch_android = false
}
