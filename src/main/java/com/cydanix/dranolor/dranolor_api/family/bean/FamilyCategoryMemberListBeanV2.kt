/*
 * Splits family role entries into common, member and star groups, where star is a Group with its
 * own entry list and combined counts.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member

@Keep
class FamilyCategoryMemberListBeanV2(
    var common: List<FamilyCategoryItem>? = null,
    var member: List<FamilyCategoryItem>? = null,
    var star: Group? = null,
) : JsonBean() {
    @Keep
    data class FamilyCategoryItem(
        val family_role: Int,
        val name: String?,
        val cur_role_count: Int,
        val up_role_count: Int,
        val rank: Int,
        val member_list: List<Member>?
    ) : JsonBean()

    @Keep
    data class Group(
        val cur_role_count: Int,
        val name: String?,
        val list: List<FamilyCategoryItem>,
        val up_role_count: Int
    ) : JsonBean()
}
