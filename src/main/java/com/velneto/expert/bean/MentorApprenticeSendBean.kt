/*
 * Inviter payload of a sent mentorship message, with the user, the applicant id read from
 * applicant_id, a role and content.
 */
package com.velneto.expert.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.live.DranoLorMember
import com.google.gson.annotations.SerializedName

/**
 * isEnable defaults to true and, lacking a SerializedName, maps to a JSON key of its own name.
 */
data class MentorApprenticeSendBean(
    @SerializedName("user")
    val user: DranoLorMember? = null,
    @SerializedName("applicant_id")
    val applicationId: String? = null,
    @SerializedName("role")
    val role: Int? = null,
    @SerializedName("content")
    val content: String? = null,

    var isEnable: Boolean = true
) : JsonBean() {
}
