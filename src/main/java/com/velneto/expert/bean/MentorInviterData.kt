package com.velneto.expert.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2
import java.util.HashMap

/**
 * Every field defaults to null; tips is a mutable java.util.HashMap of strings.
 */
data class MentorInviterData(
    @c_2("applicant_id")
    var applicantId: Int? = null,
    @c_2("apprentice")
    var apprentice: MentorMember? = null,
    @c_2("mentor")
    var mentor: MentorMember? = null,
    @c_2("tips")
    var tips: HashMap<String, String>? = null
) : JsonBean()
