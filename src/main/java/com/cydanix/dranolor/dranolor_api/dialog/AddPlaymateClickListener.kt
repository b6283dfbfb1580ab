package com.cydanix.dranolor.dranolor_api.dialog

import android.view.View
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import playmate.PlaymateManager

class AddPlaymateClickListener(
    private val member: Member?,
    private val state: Int,
    private val dialog: PublicLiveMemberDialog
) : NoDoubleClickListener() {

    override fun onNoDoubleClick(v: View?) {
        // The add-playmate view refreshes only in the completion callback, and a null member is
        // passed on unchanged.
        PlaymateManager.addPlaymate(member, state, "live") {
            dialog.updateAddPlaymateView()
        }
    }
}
