package com.velneto.game.mining.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * code defaults to null, so callers must handle an absent value.
 */
data class MouseGameBean(
    @c_2("error_msg")
    var code: Int? = null,
) : JsonBean()
