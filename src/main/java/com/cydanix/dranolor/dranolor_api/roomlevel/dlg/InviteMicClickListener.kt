/*
 * Click callback bound to one member: each click asks the owning list fragment to invite that
 * member to the mic.
 */
package com.cydanix.dranolor.dranolor_api.roomlevel.dlg

import android.view.View
import com.alrivio.core.common.data.live.DranoLorMember

internal class InviteMicClickListener(
    private val fragment: RoomOnlineListFragment,
    private val member: DranoLorMember
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.inviteToMic(member)
    }
}
