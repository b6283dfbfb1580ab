/*
 * Wrapper for a sent mentorship message, whose data property is read from the inviter_data JSON
 * key.
 */
package com.velneto.expert.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class MentorApprenticeSendMsg(
    @SerializedName("msgType")
    var msgType: String? = null,

    @SerializedName("inviter_data")
    var data: MentorApprenticeSendBean? = null,
) : JsonBean()
