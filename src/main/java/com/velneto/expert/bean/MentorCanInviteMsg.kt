/*
 * Wraps an invitation entry with a message type string; the entry is read from the can_invite_data
 * key.
 */
package com.velneto.expert.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class MentorCanInviteMsg(
    @SerializedName("msgType")
    var msgType: String? = null,
    @SerializedName("can_invite_data")
    var data: MentorCanInviteBean? = null
) : JsonBean()
