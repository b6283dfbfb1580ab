/*
 * Room message handler that accepts a DranoLorRoomMsg and takes no action on it.
 */
package com.cydanix.dranolor.dranolor_api.manager

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg

internal object RoomMsgIgnorerB : (DranoLorRoomMsg) -> Unit {
    override fun invoke(roomMsg: DranoLorRoomMsg) {
        // Deliberate no-op.
    }
}
