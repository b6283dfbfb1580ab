/*
 * Gson-mapped extra info with an optional family grade; nameplates defaults to
 * LocaleManager.getString2(GuideTask.DEFAULT).
 */
package com.velneto.game.fish.bean

import app.locale2.LocaleManager
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName
import guide.GuideTask

data class ExtInfo(
    @SerializedName("family_grade") val familyGrade: FamilyGrade? = null,
    @SerializedName("nameplates") var nameplates: String? = LocaleManager.getString2(
        GuideTask.DEFAULT
    )
) : JsonBean()
