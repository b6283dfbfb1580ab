/*
 * Gson-mapped message carrying a type string and an optional GameFishMsgBean payload under
 * "extend_info".
 */
package com.velneto.game.fish.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class GameFishIMMessage(
    @SerializedName("msgType") var msgType: String = "",
    @SerializedName("extend_info") val extendInfo: GameFishMsgBean? = null,
) : JsonBean()
