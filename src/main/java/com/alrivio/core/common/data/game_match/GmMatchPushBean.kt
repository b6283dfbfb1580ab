/*
 * Holds a game match payload that Gson fills from JSON keys such as game_ty and match_page_color.
 */
package com.alrivio.core.common.data.game_match

import com.alrivio.core.common.bean.JsonBean

/**
 * With all parameters defaulted, a missing no_game_match_user key leaves noGameMatchUser true.
 */
data class GmMatchPushBean(
    @com.google.gson.annotations.SerializedName("game_ty")
    var gameTy: Int? = null,
    /**颜色替换**/
    @com.google.gson.annotations.SerializedName("match_page_color")
    var matchPageColor: String? = null,
    @com.google.gson.annotations.SerializedName("game_name")
    var gameName: String? = null,
    @com.google.gson.annotations.SerializedName("no_game_match_user")
    var noGameMatchUser: Boolean = true

) : JsonBean()
