/*
 * Wraps the talent_type integer; an absent key leaves it at 0.
 */
package com.velneto.expert.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class TalentInfo(
    @SerializedName("talent_type")
    var talentType: Int = 0,
) : JsonBean() {

}
