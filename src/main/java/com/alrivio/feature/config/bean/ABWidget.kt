package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

// splus组件AB测试
class ABWidget: JsonBean(){
    //是否打开沉浸式评论（安卓）
    @SerializedName("jumpImmersiveComment")
    var jumpImmersiveComment :Boolean? = false

    //是否打开气泡评论（安卓）
    @SerializedName("widgetUpdateEmojiComment")
    var widgetUpdateEmojiComment :Boolean? = false
}
