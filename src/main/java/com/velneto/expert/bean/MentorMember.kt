package com.velneto.expert.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Brand
import k9.c_2

/**
 * All parameters have defaults, so Kotlin adds a no-argument constructor. Unset numbers read 0,
 * and unset strings and nested beans read null.
 */
data class MentorMember(
    @c_2("apprentice_applicant_id")
    var apprenticeApplicantId: Int = 0,
    @c_2("member_id")
    var memberId: String? = null,
    @c_2("avatar")
    var avatar: String? = null,
    @c_2("nickname")
    var nickname: String? = null,
    @c_2("id")
    var id: String? = null,
    @c_2("age")
    var age: Int = 0,
    @c_2("apprentice_finish_all_task")
    var apprenticeFinishAllTask: ApprenticeFinishTaskBean? = null,
    @c_2("mentor_finish_apprentice_task")
    var mentorFinishApprenticeTask: MentorFinishTaskBean? = null,
    @c_2("talent_info")
    var talentInfo: TalentInfo? = null,
    /** The member's avatar frame, as a Member carries it (read by DialogMentorshipBindSuccess). */
    @c_2("brand")
    var brand: Brand? = null,
) : JsonBean() {

}
