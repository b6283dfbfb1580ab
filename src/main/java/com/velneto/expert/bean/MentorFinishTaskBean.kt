package com.velneto.expert.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * Unlike the other beans, awardDiamond is non-null and defaults to 0L.
 */
data class MentorFinishTaskBean(@c_2("award_diamond") var awardDiamond:Long=0L) : JsonBean()
