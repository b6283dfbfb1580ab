package com.alrivio.als.middleman.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * 事件信息对象
 */
data class AlsEventRuleBean constructor(
        // 事件
        @SerializedName("Event") var event: String? = null,
        // 组件ID
        @SerializedName("ElementId") var elementId: String? = null,
        // 页面
        @SerializedName("ScreenName") var screenName: String? = null,
        // 平台
        @SerializedName("Platform") var platform: String = "1",
        // 状态
        @SerializedName("Status") var status: Int = 0,
        @SerializedName("EventBakName") var eventBakName: String? = null

) : JsonBean()
