package com.velneto.game.match.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * Every field defaults to null, so an unset value stays distinct from zero.
 */
data class ClosePopParamBean(
    @c_2("game_ty")
    var gameTy: Int? = null,
    @c_2("meta_type")
    var metaType: Int? = null,
    @c_2("current_level")
    var currentLevel: Int? = null,
) : JsonBean()
