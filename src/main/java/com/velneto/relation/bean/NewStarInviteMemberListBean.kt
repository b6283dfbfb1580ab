package com.velneto.relation.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member
import k9.c_2

/**
 * Members are read from the "user_details" key and stay null when it is missing.
 */
data class NewStarInviteMemberListBean(
    @c_2("user_details") var memberList: List<Member>? = null
) : JsonBean() {
}
