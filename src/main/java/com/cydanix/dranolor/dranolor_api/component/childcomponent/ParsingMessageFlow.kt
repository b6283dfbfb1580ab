/*
 * Wraps an upstream flow so that each collect sends its items through a CachingMessageCollector,
 * which parses and caches them per Type, with the shared lock guarding the cache.
 */
package com.cydanix.dranolor.dranolor_api.component.childcomponent

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ParsingMessageFlow(
    private val upstream: Flow<DranoLorRoomMsg?>,
    private val type: Type,
    private val msgType: String,
    private val lock: Any
) : Flow<DranoLorRoomMsg?> {
    override suspend fun collect(collector: FlowCollector<DranoLorRoomMsg?>) {
        upstream.collect(CachingMessageCollector(collector, type, msgType, lock))
    }
}
