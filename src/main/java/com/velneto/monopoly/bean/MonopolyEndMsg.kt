package com.velneto.monopoly.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * The data property maps to key "richman_activity" and stays null by default.
 */
data class MonopolyEndMsg(
    @c_2("msgType")
    var msgType: String? = null,

    @c_2("richman_activity")
    var data: MonopolyEndBean? = null
) : JsonBean()
