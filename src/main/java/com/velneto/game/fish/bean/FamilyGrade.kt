package com.velneto.game.fish.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * Both levels default to 0 when not passed to the constructor.
 */
data class FamilyGrade(
    @c_2("grade") val grade: Int = 0,
    @c_2("fighting_level") val fightingLevel: Int = 0,
) : JsonBean()
