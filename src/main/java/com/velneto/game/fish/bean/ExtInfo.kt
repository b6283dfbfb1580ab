package com.velneto.game.fish.bean

import app.locale2.LocaleManager
import com.alrivio.core.common.bean.JsonBean
import k9.c_2
import guide.GuideTask

/**
 * The nameplates default is computed for each instance built without a value.
 */
data class ExtInfo(
    @c_2("family_grade") val familyGrade: FamilyGrade? = null,
    @c_2("nameplates") var nameplates: String? = LocaleManager.getString2(
        GuideTask.DEFAULT
    )
) : JsonBean()
