package com.velneto.game.match.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * No field has a default and none is nullable, so constructing requires every value.
 */
data class GameMatchInfoBean(
    @c_2("match_type_desc")
    var matchTypeDesc: String,
    @c_2("game_logo")
    var gameLogo: String,
    @c_2("vs_info")
    var vsInfo: String,
    @c_2("select_background_pic")
    var selectBackgroundPic: String,
    @c_2("match_type")
    var matchType: Int
) : JsonBean()
