/*
 * JSON bean mapping the game_name and game_icon keys onto nullable name and logo.
 */
package com.alrivio.core.common.data.live

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class GameInfo : JsonBean() {
    @SerializedName("game_name")
    var name: String? = null

    @SerializedName("game_icon")
    var logo: String? = null
}
