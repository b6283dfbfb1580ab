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
        // With the scroll view gone, a tap asks for the member's data (event 5). While it is visible
        // or merely invisible, the tap folds it (event 6), as FamilyMemberWatchListener does.
        if (binding.scrollView.visibility == View.GONE) {
            adapter.memberActionListener?.onMemberEvent(position, member, 5)
        } else {
            adapter.memberActionListener?.onMemberEvent(position, member, 6)
        }
    }
}
