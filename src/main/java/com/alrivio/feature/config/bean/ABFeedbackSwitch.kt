package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

// 用户反馈组件开关
class ABFeedbackSwitch: JsonBean(){
    /**
     * 反馈开关（ios）
     */
    @c_2("is_switch_on_ios")
    var is_switch_on_ios:Boolean? = false

    /**
     * 反馈开关（android）
     */
    @c_2("is_switch_on_android")
    var is_switch_on_android:Boolean? = false
}
