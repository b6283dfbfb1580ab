/*
 * Forwards a websocket room message to handlePublicLiveRoomMsg with source "wss", but only while
 * the manager's current room is a public live room.
 */
package com.cydanix.dranolor.dranolor_api.manager

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg

internal class PublicRoomMsgHandler(
    private val manager: DranoLorManager,
) : Function1<DranoLorRoomMsg, Unit> {
    override fun invoke(msg: DranoLorRoomMsg) {
        // Read once into a local so the null check and the type check see the same room.
        val currentRoom = manager.currentRoom
        if (currentRoom != null && currentRoom.isPublicLiveRoomType()) {
            manager.handlePublicLiveRoomMsg(msg, "wss")
        }
    }
}
