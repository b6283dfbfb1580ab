package com.velneto.expert.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member
import k9.c_2

/**
 * self defaults to null, so the no-argument constructor holds no Member.
 */
data class MentorInfoBean(@c_2("self") var self: Member? = null) : JsonBean()
