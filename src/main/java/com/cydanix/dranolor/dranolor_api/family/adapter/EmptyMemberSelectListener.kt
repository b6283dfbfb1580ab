/*
 * A no-op (Member?) -> Unit listener that FamilySelectMemberListAdapter uses as its default click
 * handler.
 */
package com.cydanix.dranolor.dranolor_api.family.adapter

import com.alrivio.core.common.data.member.Member

object EmptyMemberSelectListener : (Member?) -> Unit {
    override fun invoke(p: Member?) = onMemberSelected(p)

    fun onMemberSelected(member: Member?) {
        //不做处理，或者做空处理
    }
}
