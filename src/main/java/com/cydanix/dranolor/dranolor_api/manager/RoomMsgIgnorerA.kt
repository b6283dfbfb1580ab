/*
 * Room message handler that receives each DranoLorRoomMsg and does nothing with it.
 */
package com.cydanix.dranolor.dranolor_api.manager

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg

internal object RoomMsgIgnorerA : (DranoLorRoomMsg) -> Unit {
    override fun invoke(roomMsg: DranoLorRoomMsg) {
        // Intentionally left empty.
    }
}
