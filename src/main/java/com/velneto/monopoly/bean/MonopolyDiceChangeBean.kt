package com.velneto.monopoly.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2
import display.Displayable

/**
 * Dice total and level limit for the user in userId.
 */
data class MonopolyDiceChangeBean(
    @c_2("user_id")
    var userId: String? = null,
    @c_2("total_dice")
    var totalDice: Int = 0,
    @c_2("level_limit")
    var levelLimit: Int = 0
) : JsonBean(),Displayable
