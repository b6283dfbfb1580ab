package com.velneto.expert.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.live.DranoLorMember
import k9.c_2

/**
 * isEnable carries no key annotation, unlike the other fields, and starts true.
 */
data class MentorCanInviteBean(
    @c_2("user")
    val user: DranoLorMember? = null,
    @c_2("target_id")
    val targetId: String? = null,
    @c_2("content")
    val content: String? = null,
    var isEnable: Boolean = true
) : JsonBean()
