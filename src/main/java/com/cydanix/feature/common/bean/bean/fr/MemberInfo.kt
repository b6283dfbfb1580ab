/*
 * Holds a member's id, nickname and avatar as Gson maps them from JSON keys.
 */
package com.cydanix.feature.common.bean.bean.fr

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * A missing key leaves memberId at 0 and the strings empty.
 */
data class MemberInfo(
	@SerializedName("member_id"     ) var memberId     : Long = 0,
	@SerializedName("nickname"      ) var nickname     : String  = "",
	@SerializedName("avatar"     ) var avatar     : String  = ""
) : JsonBean()
