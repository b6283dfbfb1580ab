package com.velneto.game.mining.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * All fields are nullable, so an absent value stays null rather than zero.
 */
data class ClosePopParamBean(
    @c_2("game_ty") var gameTy: Int? = null,
    @c_2("meta_type") var metaType: Int? = null,
    @c_2("current_level") var currentLevel: Int? = null
) : JsonBean()
