/*
 * Collects the server's on/off switches for individual features into one Gson-parsed bean. Each
 * Kotlin initializer is the value used when the JSON lacks that key. Only the two TikTok flags
 * start as null, so for them a null shows the server sent nothing. The other nullable flags start
 * as true or false, so after parsing they are null only if the JSON holds an explicit null.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * 存放中台下发的用于是否启用某功能的开关总和
 * >注意我们的布尔值有默认值，所以这对布尔值默认值有依赖的需要根据服务返回值为准
 */
@Keep
class CydaNixEnableConfig : JsonBean() {


    /**
     * 是否启用绑定抖音
     */
    @SerializedName("enable_bind_tiktok")
    var enableBindTikTok: Boolean? = null

    /**
     * 是否启用使用TikTok登录
     */
    @SerializedName("enable_tiktok_login")
    var enableTikTokLogin: Boolean? = null

    /**
     * 是否启用剪切板获取，默认开通
     */
    @SerializedName("enableClipboard")
    var enableClipboard: Boolean? = true

    /**
     * 是否启用新的消息适配器
     */
    @SerializedName("enableNewMsgAdapter")
    var enableNewMsgAdapter: Boolean? = false

    /**
     * 是否启用新的消息适配器2
     */
    @SerializedName("enableNewMsgAdapter2")
    var enableNewMsgAdapter2: Boolean? = false

    /**
     * 是否启用新的WSS消息队列
     */
    @SerializedName("enableNewWssMessageQueue")
    var enableNewWssMessageQueue: Boolean? = false

    /**
     * 是否启用礼物动画缓存
     */
    @SerializedName("enableCacheEffectViews")
    var enableCacheEffectViews: Boolean? = false

    /**
     * 是否启用Ok礼物下载
     */
    @SerializedName("enableUseOkGiftDownload")
    var enableUseOkGiftDownload: Boolean? = true

    /**
     * 是否启用异步礼物面板
     */
    @SerializedName("enableUseAsyncGiftPanel")
    var enableUseAsyncGiftPanel: Boolean? = false

    /**
     * 是否启用本地TTLog
     */
    @SerializedName("enableTTLocalLog")
    var enableTTLocalLog: Boolean? = false

    /**
     * 是否启用对话框优先级
     */
    @SerializedName("enableDialogPriority")
    var enableDialogPriority: Boolean? = true

    /**
     * c端是否做失败重试
     */
    @SerializedName("enable_wss_room_op_retry")
    var enableWssRoomOpRetry: Boolean = false
        /**
         * The private setter leaves this non-null flag false unless Gson parses true for
         * "enable_wss_room_op_retry"; Kotlin code can read it but not set it.
         */
        private set
}
