/*
 * Pairs an optional ranked user with an integer client entrance, read from keys user and
 * client_entrance.
 */
package com.alrivio.core.common.data.game.titan

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName
import rank.RankUser

data class GameTitanBean(
    @SerializedName("user")
    var user: RankUser? = null,
    @SerializedName("client_entrance")
    var clientEntrance: Int = 0
) : JsonBean()
