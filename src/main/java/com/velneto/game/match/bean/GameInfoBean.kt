/*
 * Gson-mapped JSON bean describing a game, including whether it supports matching and its match
 * page colour.
 */
package com.velneto.game.match.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so a no-argument constructor exists and missing keys keep these
 * defaults.
 */
data class GameInfoBean(
    @SerializedName("game_ty")
    var gameTy:Int = 0,
    @SerializedName("icon")
    var icon:String? = null,
    @SerializedName("nickname")
    var nickname:String? = null,
    @SerializedName("game_meta_type")
    var gameMetaType:Int? = 0,
    @SerializedName("support_game_match")
    var supportGameMatch:Boolean = false,
    @SerializedName("match_page_color")
    var matchPageColor:String? = null
):JsonBean()
