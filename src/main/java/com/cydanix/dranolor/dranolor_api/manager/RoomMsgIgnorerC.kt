/*
 * Room message handler that ignores every DranoLorRoomMsg passed to it.
 */
package com.cydanix.dranolor.dranolor_api.manager

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg

internal object RoomMsgIgnorerC : (DranoLorRoomMsg) -> Unit {
    override fun invoke(roomMsg: DranoLorRoomMsg) {
        // Intentionally empty
    }
}
