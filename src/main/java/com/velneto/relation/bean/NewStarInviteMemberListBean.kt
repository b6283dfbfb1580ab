/*
 * Gson-mapped response holding the member list found under the user_details key.
 */
package com.velneto.relation.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member
import com.google.gson.annotations.SerializedName

data class NewStarInviteMemberListBean(
    @SerializedName("user_details") var memberList: List<Member>? = null
) : JsonBean() {
}
