/*
 * Exposes an upstream flow of WssMessage as a flow of RoomExpMsgBean, handing all parsing and
 * caching to CachedRoomExpCollector.
 */
package com.cydanix.dranolor.dranolor_api.manager

import app.websocket.WssMessage
import com.alrivio.core.common.data.live.RoomExpMsgBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

internal class CachedRoomExpFlow(
    private val upstream: Flow<WssMessage>,
    private val type: Type,
    private val msgType: String,
    private val lock: Any,
) : Flow<RoomExpMsgBean?> {
    override suspend fun collect(collector: FlowCollector<RoomExpMsgBean?>) {
        // Each collect call gets a fresh collector, but all of them share the given lock, so
        // parsing of one message stays serialized across collectors.
        val innerCollector: FlowCollector<WssMessage> = CachedRoomExpCollector(collector, type, msgType, lock)
        upstream.collect(innerCollector)
    }
}
