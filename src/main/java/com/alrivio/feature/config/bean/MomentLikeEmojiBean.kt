/*
 * Describes one like emoji for moments: an id, a name, an image url, a small and a big animation
 * url, and a flag for showing the big one.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * Emoji表情注册类型名称
 *
 * @param id id
 * @param name 名称
 * @param svga_url 动画地址
 * @param url 图片地址
 * */
@Keep
class MomentLikeEmojiBean : JsonBean() {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("big_svga_url")
    var big_svga_url: String? = null
    @SerializedName("url")
    var url: String? = null
    @SerializedName("svga_url")
    var svga_url: String? = null
    /**
     * Nullable with a false default: a missing key keeps false, but a JSON null leaves null.
     */
    @SerializedName("is_shouldShow_big_svga")

    var is_shouldShow_big_svga: Boolean? = false
}
