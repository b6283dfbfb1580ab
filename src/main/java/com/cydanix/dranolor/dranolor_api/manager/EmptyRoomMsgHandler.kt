/*
 * Fills the DranoLorRoomMsg handler type with one shared object whose invoke returns immediately.
 */
package com.cydanix.dranolor.dranolor_api.manager

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg

internal object EmptyRoomMsgHandler : Function1<DranoLorRoomMsg, Unit> {
    override fun invoke(msg: DranoLorRoomMsg) {
        // Intentionally ignores the message.
    }
}
