/*
 * Holds a user's new dice total and level limit from a dice update message. It is also
 * Displayable.
 */
package com.velneto.monopoly.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName
import display.Displayable

data class MonopolyDiceChangeBean(
    @SerializedName("user_id")
    var userId: String? = null,
    @SerializedName("total_dice")
    var totalDice: Int = 0,
    @SerializedName("level_limit")
    var levelLimit: Int = 0
) : JsonBean(),Displayable
