package com.velneto.monopoly.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * The dice payload is read from the "dice_recovery" key and is null when absent.
 */
data class MonopolyDiceChangeMsg(
    @c_2("msgType")
    var msgType: String? = null,
    @c_2("dice_recovery")
    var data: MonopolyDiceChangeBean? = null
) : JsonBean()
