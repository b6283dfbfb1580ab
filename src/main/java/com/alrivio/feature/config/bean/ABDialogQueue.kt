/*
 * Two nullable popup switches for the dialog queue; each stays null, not false, when its key is
 * missing from the JSON.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

// 弹窗队列优化
class ABDialogQueue : JsonBean() {

    @SerializedName("daily_popup_switch")
    var daily_popup_switch: Boolean? = null //男主外开关

    @SerializedName("assistant_popup_switch")
    var assistant_popup_switch: Boolean? = null //小助手开关
}
