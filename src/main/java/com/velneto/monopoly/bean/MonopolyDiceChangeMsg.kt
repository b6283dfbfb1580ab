/*
 * Wraps a dice change update and its message type. The update is read from the dice_recovery key.
 */
package com.velneto.monopoly.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class MonopolyDiceChangeMsg(
    @SerializedName("msgType")
    var msgType: String? = null,
    @SerializedName("dice_recovery")
    var data: MonopolyDiceChangeBean? = null
) : JsonBean()
