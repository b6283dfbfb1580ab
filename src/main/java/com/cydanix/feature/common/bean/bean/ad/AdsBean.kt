/*
 * Groups ads by placement (open screen, conversation list, live page and room page), each a
 * nullable list of AdInfo mapped by its Gson key.
 */
package com.cydanix.feature.common.bean.bean.ad

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * When built in Kotlin without that argument, appAdCd defaults to 3600.
 */
data class AdsBean(
        /**
     * APP 开屏广告
     */
    @SerializedName("open_screen")
    var appAds: List<AdInfo>? = null,

    /**
     * 开屏广告冷却时间
     */
    @SerializedName("open_screen_cd")
    var appAdCd: Long = 3600,

    /**
     * 会话列表广告
     */
    @SerializedName("chat_page")
    var conversationListAds: List<AdInfo>? = null,

    /**
     * 直播间广告
     */
    @SerializedName("live_page")
    var liveAds: List<AdInfo>? = null,

    /**
     * 语聊房广告
     */
    @SerializedName("room_page")
    var roomAds: List<AdInfo>? = null
) : JsonBean()
