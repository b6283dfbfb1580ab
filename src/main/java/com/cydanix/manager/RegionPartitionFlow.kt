/*
 * Turns a stream of raw socket messages into a stream of LoginPartitionMsg by handing each
 * downstream collector to RegionPartitionCacheCollector, which parses and caches per message; the
 * work starts only when collect runs.
 */
package com.cydanix.manager

import com.alrivio.feature.config.bean.LoginPartitionMsg
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.websocket.WssMessage

class RegionPartitionFlow(
    private val flow: Flow<WssMessage>,
    private val type: Type,
    private val msgType: String,
    private val lock: Any,
) : Flow<LoginPartitionMsg?> {

    override suspend fun collect(collector: FlowCollector<LoginPartitionMsg?>) {
        flow.collect(RegionPartitionCacheCollector(
            collector = collector,
            type = type,
            msgType = msgType,
            lock = lock
        ))
    }

}
