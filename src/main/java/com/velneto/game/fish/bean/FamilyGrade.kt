/*
 * Gson-mapped grade and fighting level, both zero when not given to the constructor.
 */
package com.velneto.game.fish.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class FamilyGrade(
    @SerializedName("grade") val grade: Int = 0,
    @SerializedName("fighting_level") val fightingLevel: Int = 0,
) : JsonBean()
