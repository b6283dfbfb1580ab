package com.alrivio.core.common.data.game_match

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * supportGameMatch defaults to true, so an item built without it counts as supporting matching.
 */
data class ChatInviteGameItemBean(
    /**
     * 游戏类型
     */
    @c_2("game_ty")
    var gameTy: Int = 0,

    /**
     * 图标
     */
    @c_2("icon")
    var icon: String? = null,

    /**
     * 游戏名字
     */
    @c_2("nickname")
    var gameName: String? = null,

    /**
     * 是否支持匹配
     */
    @c_2("support_game_match")
    var supportGameMatch: Boolean = true,

    /**
     * 匹配页面颜色
     */
    @c_2("match_page_color")
    var matchPageColor: String? = null
) : JsonBean()
