package com.cydanix.dranolor.dranolor_api.component.childcomponent

import android.util.Log
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import java.lang.reflect.Type
import app.util5.JsonUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.websocket.WssMessage
import app.wss2.WssMessageManager

/**
 * Adapts raw socket messages into parsed DranoLorRoomMsg values, emitting null when parsing
 * fails.
 */
class RoomMsgFlow(
    private val upstream: Flow<WssMessage>,
    private val type: Type,
    private val msgType: String,
    private val lock: Any
) : Flow<DranoLorRoomMsg?> {
    override suspend fun collect(collector: FlowCollector<DranoLorRoomMsg?>) {
        this.upstream.collect(RoomMsgCollector(collector, this.type, this.msgType, this.lock))
    }

    class RoomMsgCollector<T>(
        private val downstream: FlowCollector<DranoLorRoomMsg?>,
        private val type: Type,
        private val msgType: String,
        private val lock: Any
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // An upstream value that is not a WssMessage throws ClassCastException here.
            val message = value as WssMessage
            var result: DranoLorRoomMsg? = null
            // Parsed payloads are cached on the raw message per target type
            val map = message.unboxingDataMap?.get(type)
            // Fast path without the lock when this type was already parsed for this message.
            if (map != null) {
                result = map as DranoLorRoomMsg
                if (WssMessageManager.isDebugEnabled()) {
                    "subscribe: 命中缓存-1，类型type=$type, msgType=$msgType".toString()
                }
            } else {
                // Rechecked under the lock, since another collector may have parsed and stored the
                // result meanwhile.
                synchronized(lock) {
                    val map2 = message.unboxingDataMap?.get(type)
                    if (map2 != null) {
                        result = map2 as DranoLorRoomMsg
                        if (WssMessageManager.isDebugEnabled()) {
                            "subscribe: 命中缓存-2，类型type=$type, msgType=$msgType".toString()
                        }
                    } else {
                        if (WssMessageManager.isDebugEnabled()) {
                            Log.w("TAG-wss", "subscribe: 解析，类型type=$type, msgType=$msgType")
                        }
                        val json = message.json
                        // A null result is emitted but not cached, so later collectors parse
                        // again.
                        result = JsonUtils.fromJson(json, type)
                        // Copy-then-replace keeps unlocked readers off a map while it is being
                        // changed.
                        val mutableMap = (message.unboxingDataMap ?: emptyMap()).toMutableMap()
                        if (result != null) {
                            mutableMap[type] = result
                        }
                        message.unboxingDataMap = mutableMap
                        if (WssMessageManager.isDebugEnabled()) {
                            var joinToString: String? = null
                            val keyMap = message.unboxingDataMap
                            if (keyMap?.keys != null) {
                                joinToString = keyMap.keys.joinToString()
                            }
                            Log.w("TAG-wss", "subscribe: 解析结果，map-keys=$joinToString")
                        }
                    }
                }
            }
            // Emitted outside the lock, so a slow downstream never blocks other parsers.
            this.downstream.emit(result)
        }
    }
}
