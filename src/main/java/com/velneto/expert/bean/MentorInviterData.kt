/*
 * Groups an invitation's applicant id, apprentice and mentor members, and a string-to-string tips
 * map, each read from JSON and null when absent.
 */
package com.velneto.expert.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class MentorInviterData(
    @SerializedName("applicant_id")
    var applicantId: Int? = null,
    @SerializedName("apprentice")
    var apprentice: MentorMember? = null,
    @SerializedName("mentor")
    var mentor: MentorMember? = null,
    @SerializedName("tips")
    var tips: HashMap<String, String>? = null
) : JsonBean()
