package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

/**
 * 礼物面板自定义Tab配置
 */
@Keep
data class GiftPanelCustomTab(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String = "",
    /**
     * Tab类型，默认 gift_list
     */
    @SerializedName("type")
    val type: String = "gift_list",
    @SerializedName("icon_url")
    val iconUrl: String? = null,
    @SerializedName("sort")
    val sort: Int = 0,
    @SerializedName("show_red_dot")
    val showRedDot: Boolean = false,
    @SerializedName("red_dot_text")
    val redDotText: String? = null,
    /**
     * 礼物分类标识
     */
    @SerializedName("gift_category")
    val giftCategory: String? = null,
    /**
     * H5页面URL
     */
    @SerializedName("h5_url")
    val h5Url: String? = null,
    /**
     * 扩展字段
     */
    @SerializedName("extra")
    val extra: Map<String, Any>? = null,
) : JsonBean()
