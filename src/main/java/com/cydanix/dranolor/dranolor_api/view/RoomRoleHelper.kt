/*
 * Sets the room-role flag on an ImageView: the owner flag, else the manager flag, else the view is
 * hidden. A null ImageView turns every step into a no-op.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.widget.ImageView
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.core.common.data.live.DranoLorMember
import app.dranolor.state.DranoLorState

object RoomRoleHelper {

    fun updateRoleFlag(member: DranoLorMember, roomRoleFlag: ImageView?) {
        val memberRoleType = member.memberRole()
        val currentIsFollowed = DranoLorState.currentRoom?.is_followed() ?: false

        // Owner is checked first, so a member who is both owner and manager gets the owner flag.
        if (member.isRoomOwner()) {
            roomRoleFlag?.apply {
                show()
            }

            roomRoleFlag?.setImageResource(DrawableIds.roomOwnerFlag)
        } else if (member.isRoomManager()) {
            roomRoleFlag?.apply {
                show()
            }
            roomRoleFlag?.setImageResource(DrawableIds.roomManagerFlag)
        } else {
            roomRoleFlag?.apply {
                hide()
            }
            // Clearing the drawable keeps a reused ImageView from holding the previous member's
            // flag while hidden.
            roomRoleFlag?.setImageDrawable(null)
        }
    }
}
