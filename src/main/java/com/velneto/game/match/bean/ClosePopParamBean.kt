/*
 * Gson-mapped JSON bean carrying game type, meta type and current level; each field is nullable
 * and defaults to null.
 */
package com.velneto.game.match.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class ClosePopParamBean(
    @SerializedName("game_ty")
    var gameTy: Int? = null,
    @SerializedName("meta_type")
    var metaType: Int? = null,
    @SerializedName("current_level")
    var currentLevel: Int? = null,
) : JsonBean()
