/*
 * Wraps a websocket message flow so that each collect subscribes upstream through a new
 * CachedSubscribeCollector, which turns messages into open-message beans. Upstream is collected
 * once per downstream collector.
 */
package com.cydanix.dranolor.dranolor_api.boss

import com.velneto.bean.RoomBossOpenMsgBean
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.websocket.WssMessage

class CachedSubscribeFlow(
    private val flow: Flow<WssMessage>,
    private val type: Type,
    private val msgType: String,
    private val lock: Any
) : Flow<RoomBossOpenMsgBean?> {
    override suspend fun collect(collector: FlowCollector<RoomBossOpenMsgBean?>) {
        flow.collect(CachedSubscribeCollector(collector, type, msgType, lock))
    }
}
