/*
 * Holds a fixed message and source and calls handlePublicLiveRoomMsg with them only when the
 * action is invoked.
 */
package com.cydanix.dranolor.dranolor_api.manager

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg

internal class RoomMsgSendAction(
    private val manager: DranoLorManager,
    private val msg: DranoLorRoomMsg,
    private val source: String,
) : Function0<Unit> {
    override fun invoke() {
        manager.handlePublicLiveRoomMsg(msg, source)
    }
}
