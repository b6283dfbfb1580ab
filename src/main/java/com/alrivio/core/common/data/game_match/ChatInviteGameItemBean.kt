/*
 * Describes one game entry whose JSON keys differ from some property names: game_ty fills gameTy
 * and nickname fills gameName. supportGameMatch defaults to true, gameTy to zero and the rest to
 * null.
 */
package com.alrivio.core.common.data.game_match

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class ChatInviteGameItemBean(
    /**
     * 游戏类型
     */
    @SerializedName("game_ty")
    var gameTy: Int = 0,

    /**
     * 图标
     */
    @SerializedName("icon")
    var icon: String? = null,

    /**
     * 游戏名字
     */
    @SerializedName("nickname")
    var gameName: String? = null,

    /**
     * 是否支持匹配
     */
    @SerializedName("support_game_match")
    var supportGameMatch: Boolean = true,

    /**
     * 匹配页面颜色
     */
    @SerializedName("match_page_color")
    var matchPageColor: String? = null
) : JsonBean()
