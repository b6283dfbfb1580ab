package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

// 用户反馈组件开关
class ABFeedbackSwitch: JsonBean(){
    /**
     * 反馈开关（ios）
     */
    @SerializedName("is_switch_on_ios")
    var is_switch_on_ios:Boolean? = false

    /**
     * 反馈开关（android）
     */
    @SerializedName("is_switch_on_android")
    var is_switch_on_android:Boolean? = false
}
