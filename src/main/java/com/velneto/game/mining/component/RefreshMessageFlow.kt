/*
 * Wraps a raw message flow so that each collection feeds it through a caching collector that
 * parses into the given Type under the given lock.
 */
package com.velneto.game.mining.component

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.websocket.WssMessage
import java.lang.reflect.Type

class RefreshMessageFlow(
    private val upstream: Flow<WssMessage>,
    private val type: Type,
    private val msgType: String,
    private val lock: Any,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect call makes its own collector and collects upstream again.
        upstream.collect(RefreshCachedMessageCollector(collector, type, msgType, lock))
    }

}
