package com.alrivio.core.common.data.room_level

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**等级相关
 * [fightingLevel] 战力等级
 * [grade] 等级
 */
data class FamilyGrade(
    @SerializedName("grade") var grade: Int = 0,
    @SerializedName("fighting_level") var fightingLevel: Int = 0
) : JsonBean()
