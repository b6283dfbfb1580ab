package com.velneto.expert.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * Both fields default to null, so check data before reading its user.
 */
data class MentorCanInviteMsg(
    @c_2("msgType")
    var msgType: String? = null,
    @c_2("can_invite_data")
    var data: MentorCanInviteBean? = null
) : JsonBean()
