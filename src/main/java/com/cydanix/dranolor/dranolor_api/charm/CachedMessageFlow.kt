/*
 * Wraps a raw message flow so that each collection runs through a new CachedMessageCollector. The
 * type, msgType and lock given here are shared by every collection, so all collectors of one
 * instance contend on the same lock.
 */
package com.cydanix.dranolor.dranolor_api.charm

import com.cydanix.feature.common.bean.bean.CharmValueUpgradeMsgBean
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.websocket.WssMessage

/**
 * 带缓存的 Flow 包装器
 */
class CachedMessageFlow(
    private val flow: Flow<WssMessage>,
    private val type: Type,
    private val msgType: String,
    private val lock: Any,
) : Flow<CharmValueUpgradeMsgBean?> {

    override suspend fun collect(collector: FlowCollector<CharmValueUpgradeMsgBean?>) {
        flow.collect(
            CachedMessageCollector(
                collector = collector,
                type = type,
                msgType = msgType,
                lock = lock
            )
        )
    }
}
