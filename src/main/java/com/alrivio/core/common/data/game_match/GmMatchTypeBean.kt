/*
 * Describes one selectable match type with its description, images, versus text and coin cost and
 * reward, as read from JSON by Gson.
 */
package com.alrivio.core.common.data.game_match

import com.alrivio.core.common.bean.JsonBean

/**
 * Every parameter has a default, so missing keys leave matchType and both coin amounts at 0.
 * backgroundPic reads the select_background_pic key, not background_pic.
 */
data class GmMatchTypeBean(
    /**游戏类型**/
    @com.google.gson.annotations.SerializedName("match_type")
    var matchType: Int = 0,
    /**游戏简要描述**/
    @com.google.gson.annotations.SerializedName("match_type_desc")
    var matchTypeDesc: String? = null,
    /**背景图**/
    @com.google.gson.annotations.SerializedName("select_background_pic")
    var backgroundPic: String? = null,
    /**游戏logo**/
    @com.google.gson.annotations.SerializedName("game_logo")
    var gameLogo: String? = null,
    /**VS**/
    @com.google.gson.annotations.SerializedName("vs_info")
    var vsInfo: String? = null,
    /**投入U币**/
    @com.google.gson.annotations.SerializedName("cost_coin")
    var costCoin: Long = 0,
    /**赢得U币**/
    @com.google.gson.annotations.SerializedName("win_coin")
    var winCoin: Long = 0

) : JsonBean()
