/*
 * Pairs a game id with its type; because every constructor parameter has a default, the data class
 * can be built without arguments.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

@Keep
data class TokenDisplayGameBean(
    @SerializedName("game_id")
    val gameId: String = "",
    @SerializedName("game_type")
    val gameType: Int = 0
) : JsonBean()
