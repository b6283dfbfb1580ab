/*
 * Describes one ad item, where Gson SerializedName maps JSON keys to properties with different
 * names, such as avatar_url to picUrl and jump_url to routePath; every field defaults to null.
 */
package com.cydanix.feature.common.bean.bean.ad

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class AdInfo(
    @SerializedName("id")
    var id:Long? = null,
    /**
     * 广告图
     */
    @SerializedName("avatar_url")
    var picUrl: String? = null,
    @SerializedName("jump_url")
    var routePath: String? = null,
    @SerializedName("type")
    var type: String? = null,

    /**
     * 文字颜色
     */
    @SerializedName("text_color")
    var textColor: String? = null,

    /**
     * 文字内容
     */
    @SerializedName("content")
    var content: String? = null

) : JsonBean()
