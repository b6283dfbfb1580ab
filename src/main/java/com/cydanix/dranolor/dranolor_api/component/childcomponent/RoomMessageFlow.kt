/*
 * Collecting this flow collects the upstream through a PlaymateMessageCacheCollector, so each item
 * is parsed or taken from the per-message cache under the given lock.
 */
package com.cydanix.dranolor.dranolor_api.component.childcomponent

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RoomMessageFlow(
    private val upstream: Flow<DranoLorRoomMsg?>,
    private val type: Type,
    private val msgType: String,
    private val lock: Any
) : Flow<DranoLorRoomMsg?> {
    override suspend fun collect(collector: FlowCollector<DranoLorRoomMsg?>) {
        upstream.collect(PlaymateMessageCacheCollector(collector, type, msgType, lock))
    }
}
