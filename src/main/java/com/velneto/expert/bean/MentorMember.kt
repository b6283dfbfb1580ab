/*
 * Holds one mentorship member record that Gson decodes from snake_case keys, with the
 * task-progress beans, talent info and brand nested inside it.
 */
package com.velneto.expert.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Brand
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin emits a no-arg constructor and any absent key stays 0 or
 * null; data-class equality compares all ten properties, nested beans included.
 */
data class MentorMember(
    @SerializedName("apprentice_applicant_id")
    var apprenticeApplicantId: Int = 0,
    @SerializedName("member_id")
    var memberId: String? = null,
    @SerializedName("avatar")
    var avatar: String? = null,
    @SerializedName("nickname")
    var nickname: String? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("age")
    var age: Int = 0,
    @SerializedName("apprentice_finish_all_task")
    var apprenticeFinishAllTask: ApprenticeFinishTaskBean? = null,
    @SerializedName("mentor_finish_apprentice_task")
    var mentorFinishApprenticeTask: MentorFinishTaskBean? = null,
    @SerializedName("talent_info")
    var talentInfo: TalentInfo? = null,
    /** The member's avatar frame, as a Member carries it (read by DialogMentorshipBindSuccess). */
    @SerializedName("brand")
    var brand: Brand? = null,
) : JsonBean() {

}
