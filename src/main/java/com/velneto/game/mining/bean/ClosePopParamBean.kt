/*
 * Carries three nullable integers under snake_case JSON keys, each staying null when not set.
 */
package com.velneto.game.mining.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class ClosePopParamBean(
    @SerializedName("game_ty") var gameTy: Int? = null,
    @SerializedName("meta_type") var metaType: Int? = null,
    @SerializedName("current_level") var currentLevel: Int? = null
) : JsonBean()
