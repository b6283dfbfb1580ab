/*
 * Carries a task's award_diamond count, which stays zero when the JSON omits it.
 */
package com.velneto.expert.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class MentorFinishTaskBean(@SerializedName("award_diamond") var awardDiamond:Long=0L) : JsonBean()
