/*
 * Final collector of the room exp flow: it drops null values and hands each non-null
 * RoomExpMsgBean to the manager's forwardRoomExp.
 */
package com.cydanix.dranolor.dranolor_api.manager

import com.alrivio.core.common.data.live.RoomExpMsgBean
import kotlinx.coroutines.flow.FlowCollector

internal class RoomExpMsgCollector(
    private val manager: DranoLorManager,
) : FlowCollector<RoomExpMsgBean?> {
    override suspend fun emit(value: RoomExpMsgBean?) {
        val expMsg = value
        if (expMsg != null) {
            manager.forwardRoomExp(expMsg)
        }
    }
}
