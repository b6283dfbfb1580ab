package com.velneto.game.match.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * gameTy defaults to 0 and supportGameMatch to false; gameMetaType is nullable but starts at 0.
 */
data class GameInfoBean(
    @c_2("game_ty")
    var gameTy:Int = 0,
    @c_2("icon")
    var icon:String? = null,
    @c_2("nickname")
    var nickname:String? = null,
    @c_2("game_meta_type")
    var gameMetaType:Int? = 0,
    @c_2("support_game_match")
    var supportGameMatch:Boolean = false,
    @c_2("match_page_color")
    var matchPageColor:String? = null
):JsonBean()
