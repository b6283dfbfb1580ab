package com.cydanix.feature.common.bean.bean.fr

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * All fields are non-null; unset values read as 0 or empty strings.
 */
data class MemberInfo(
	@c_2("member_id"     ) var memberId     : Long = 0,
	@c_2("nickname"      ) var nickname     : String  = "",
	@c_2("avatar"     ) var avatar     : String  = ""
) : JsonBean()
