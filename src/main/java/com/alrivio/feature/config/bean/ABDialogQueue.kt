package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

// 弹窗队列优化
class ABDialogQueue : JsonBean() {

    /**
     * Both switches default to null, so an absent value is neither on nor off.
     */
    @c_2("daily_popup_switch")
    var daily_popup_switch: Boolean? = null //男主外开关

    @c_2("assistant_popup_switch")
    var assistant_popup_switch: Boolean? = null //小助手开关
}
