package com.cydanix.dranolor.dranolor_api.family.adapter

import android.view.View
import com.cydanix.dranolor.dranolor_api.databinding.ItemFamilyInfoMemberListBinding
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener

internal class MemberRowClickListener(
    private val binding: ItemFamilyInfoMemberListBinding,
    private val adapter: FamilyMemberTabAdapter,
    private val member: Member,
    private val position: Int
) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        // With the scroll view gone, a tap reports the member as selected. While it is visible or
        // merely invisible, the tap toggles this member.
        if (binding.scrollView.visibility == View.GONE) {
            adapter.memberActionListener?.onMemberSelected(member, position)
        } else {
            adapter.toggleMember(position, member)
        }
    }
}
