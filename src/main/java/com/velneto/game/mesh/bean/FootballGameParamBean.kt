package com.velneto.game.mesh.bean

import com.google.gson.annotations.SerializedName

/** The body of report_use_effect: which effect a player uses, how often, in which game and room. */
class FootballGameParamBean {
    @SerializedName("game_id")
    var gameId: Long = 0

    @SerializedName("effect_type")
    var effectType: Int = 0

    @SerializedName("room_id")
    var roomId: Int = 0

    @SerializedName("count")
    var count: Int = 0
}
