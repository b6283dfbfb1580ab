/*
 * Converts upstream socket messages into DranoLorRoomMsg values and emits one per message, in
 * order. Parsed objects are kept on each message's unboxingDataMap under the given Type, so any
 * collector reading the same message with that type reuses the first parse. Parsing runs inside
 * synchronized(lock), so collectors sharing one lock object parse one at a time.
 */
package com.cydanix.dranolor.dranolor_api.component.childcomponent

import android.util.Log
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import app.util5.JsonUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type
import app.websocket.WssMessage
import app.wss2.WssMessageManager

/**
 * Maps each upstream WssMessage to a DranoLorRoomMsg, parsing its JSON at most once per message
 * and type, with the result shared through the message's unboxingDataMap.
 */
class RoomMsgFlow(
    private val upstream: Flow<WssMessage>,
    private val type: Type,
    private val msgType: String,
    private val lock: Any
) : Flow<DranoLorRoomMsg?> {

    override suspend fun collect(collector: FlowCollector<DranoLorRoomMsg?>) {
        // Each collect call builds its own inner collector; collections share only the lock and
        // the messages' maps.
        upstream.collect(RoomMsgCollector(collector, type, msgType, lock))
    }

    class RoomMsgCollector(
        private val collector: FlowCollector<DranoLorRoomMsg?>,
        private val type: Type,
        private val msgType: String,
        private val lock: Any
    ) : FlowCollector<WssMessage> {

        override suspend fun emit(value: WssMessage) {
            val cachedData =
                value.unboxingDataMap?.get(type)
            val data = when {
                cachedData != null -> {
                    if (WssMessageManager.isDebugEnabled()) {
                        "subscribe: 命中缓存-1，类型type=$type, msgType=$msgType"
                    }
                    // The cast throws ClassCastException if the entry under this type key is not a
                    // DranoLorRoomMsg.
                    cachedData as DranoLorRoomMsg
                }

                // Parse at most once per message; the result is cached on the message by type
                else -> synchronized(lock) {
                    // This second lookup inside the lock catches a result that another collector
                    // stored between the outer check and taking the lock.
                    val cachedDataInner =
                        value.unboxingDataMap?.get(type)
                    if (cachedDataInner != null) {
                        if (WssMessageManager.isDebugEnabled()) {
                            "subscribe: 命中缓存-2，类型type=$type, msgType=$msgType"
                        }
                        return@synchronized cachedDataInner as DranoLorRoomMsg
                    }
                    if (WssMessageManager.isDebugEnabled()) {
                        Log.w("TAG-wss", "subscribe: 解析，类型type=$type, msgType=$msgType")
                    }
                    val res = JsonUtils.fromJson<DranoLorRoomMsg>(value.json, type)
                    // Builds a new map from the old entries plus this result and assigns it back.
                    // When res is null no entry is added, so a later read with this type repeats
                    // the parse.
                    value.unboxingDataMap = (value.unboxingDataMap ?: emptyMap())
                        .toMutableMap()
                        .apply {
                            res?.also {
                                this[type] = it
                            }
                        }
                    if (WssMessageManager.isDebugEnabled()) {
                        Log.w(
                            "TAG-wss",
                            "subscribe: 解析结果，map-keys=${value.unboxingDataMap?.keys?.joinToString()}"
                        )
                    }
                    res
                }
            }
            collector.emit(data)
        }
    }
}
