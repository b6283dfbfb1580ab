package com.cydanix.dranolor.dranolor_api.dialog

import android.view.View
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import app.relation.MemberRelationManager

class AddPlaymateClickListener(
    private val member: Member?,
    private val state: Int,
    private val dialog: PublicLiveMemberDialog
) : NoDoubleClickListener() {

    override fun onNoDoubleClick(v: View?) {
        // The add-playmate view refreshes only in the completion callback; without a member
        // nothing opens.
        member?.let {
            MemberRelationManager.showBindPlaymateDialog(it, state, "live") {
                dialog.updateAddPlaymateView()
            }
        }
    }
}
