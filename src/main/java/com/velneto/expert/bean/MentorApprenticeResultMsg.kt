/*
 * Wrapper for an incoming mentorship message. msgType tags it, and the result data, inviter data
 * and finished apprentice task each come from their own JSON key and may be null.
 */
package com.velneto.expert.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class MentorApprenticeResultMsg(
    @SerializedName("msgType")
    var msgType: String? = null,

    @SerializedName("mentorship_result_data")
    var data: MentorApprenticeResultBean? = null,

    @SerializedName("inviter_data")
    var inviterData: MentorInviterData? = null,

    @SerializedName("task")
    var task: ApprenticeFinishTaskBean? = null,
) : JsonBean()
