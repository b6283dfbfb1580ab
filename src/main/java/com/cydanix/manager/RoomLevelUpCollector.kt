/*
 * Shows the room level-up dialog when a room experience message reports a level-up for the room
 * the user is currently in, and only when the current user owns that room.
 */
package com.cydanix.manager

import app.auth5.AuthManager
import com.cydanix.dranolor.dranolor_api.family.dialog.RoomLevelUpgradeDialog
import com.alrivio.core.common.data.live.RoomExpMsgBean
import app.dranolor.state.DranoLorState
import kotlinx.coroutines.flow.FlowCollector
import app.navigation2.NavigationManager

object RoomLevelUpCollector : FlowCollector<RoomExpMsgBean?> {
    override suspend fun emit(bean: RoomExpMsgBean?) {
        if (bean == null) {
            return
        }
        // roomId is turned into a string so it can be compared with room.id; messages for another
        // room, or those that arrive while no room is current, are dropped.
        val roomId = bean.roomId.toString()
        val room = DranoLorState.currentRoom
        if (room == null || room.id != roomId) {
            return
        }
        if (bean.isLevelUp) {
            // 只有房主才弹出升级弹窗
            val userId = AuthManager.userId
            // A member that is not found counts as not the owner, because a null result is not
            // equal to true.
            val isOwner = room.getMemberById(userId)?.isRoomOwner() == true
            if (isOwner) {
                val dialog = RoomLevelUpgradeDialog.newInstance(bean)
                NavigationManager.showDialog(dialog)
            }
        }
    }
}
