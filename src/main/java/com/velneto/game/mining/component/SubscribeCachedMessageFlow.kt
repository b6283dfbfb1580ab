/*
 * A typed counterpart of the refresh flow: it parses raw messages into DranoLorRoomMsgCommon
 * through a caching collector, and each collect call subscribes upstream again.
 */
package com.velneto.game.mining.component

import com.alrivio.core.common.data.live.DranoLorRoomMsgCommon
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.websocket.WssMessage
import java.lang.reflect.Type

class SubscribeCachedMessageFlow(
    private val upstream: Flow<WssMessage>,
    private val type: Type,
    private val msgType: String,
    private val lock: Any,
) : Flow<DranoLorRoomMsgCommon> {
    override suspend fun collect(collector: FlowCollector<DranoLorRoomMsgCommon>) {
        upstream.collect(SubscribeCachedMessageCollector(collector, type, msgType, lock))
    }

}
