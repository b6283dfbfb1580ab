/*
 * Gson-mapped JSON bean for a match type option with its description, logo, versus text and
 * selection background.
 */
package com.velneto.game.match.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * Parameters have no defaults, so each key is expected to be present in the JSON.
 */
data class GameMatchInfoBean(
    @SerializedName("match_type_desc")
    var matchTypeDesc: String,
    @SerializedName("game_logo")
    var gameLogo: String,
    @SerializedName("vs_info")
    var vsInfo: String,
    @SerializedName("select_background_pic")
    var selectBackgroundPic: String,
    @SerializedName("match_type")
    var matchType: Int
) : JsonBean()
