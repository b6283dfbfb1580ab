package com.velneto.expert.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * An unset talentType reads 0, so 0 cannot be told from a missing value.
 */
data class TalentInfo(
    @c_2("talent_type")
    var talentType: Int = 0,
) : JsonBean() {

}
