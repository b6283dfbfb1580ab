/*
 * Wraps an upstream flow of room messages so that every collector receives them through
 * CacheFilterEmitter2. Collectors given the same lock object share one parse per message and type.
 */
package com.cydanix.dranolor.dranolor_api.game.richman_sixroom.component

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

class MessageFlow2(
    private val flow: Flow<DranoLorRoomMsg>,
    private val type: Type,
    private val msgType: String,
    private val lock: Object
) : Flow<DranoLorRoomMsg> {
    override suspend fun collect(collector: FlowCollector<DranoLorRoomMsg>) {
        flow.collect(CacheFilterEmitter2(collector, type, msgType, lock))
    }
}
