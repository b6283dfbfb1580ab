/*
 * Listens for INNER_PKROOM_SETTLE socket messages once the socket is initialized. The raw message
 * flow is wrapped in SettleMsgFlow, which turns each message's JSON into a settle message. Each
 * parsed result is cached on the raw message under its target type, so later collectors of the
 * same message reuse it instead of parsing again. Parsing is moved to the IO dispatcher, and the
 * results go to SettleMsgCollector.
 */
package com.cydanix.dranolor.dranolor_api.component.childcomponent

import android.util.Log
import com.google.gson.reflect.TypeToken
import com.cydanix.dranolor.dranolor_api.bean.DranoLorGiftPkSettleMsg
import java.lang.reflect.Type
import app.util5.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import app.dranolor.model.SocketInitializer
import app.websocket.WssMessage
import app.wss2.WssMessageManager

class SettleMsgSubscriber {

    suspend fun subscribe() {
        SocketInitializer.initialize()
        val type = object : TypeToken<DranoLorGiftPkSettleMsg>() {}.type
        // Parsing is guarded by a lock shared per message type, so cache writes for this type
        // never run at the same time.
        val lock = WssMessageManager.getLock("INNER_PKROOM_SETTLE")
        val rawFlow = WssMessageManager.subscribeRawData("INNER_PKROOM_SETTLE")
        // flowOn makes the upstream subscription and JSON parsing run on IO, while
        // SettleMsgCollector still runs in the caller's context.
        val settleFlow = SettleMsgFlow(rawFlow, type, "INNER_PKROOM_SETTLE", lock).flowOn(Dispatchers.IO)
        // This suspends for as long as the subscription keeps emitting.
        settleFlow.collect(SettleMsgCollector)
    }

    class SettleMsgFlow(
        private val upstream: Flow<WssMessage>,
        private val type: Type,
        private val msgType: String,
        private val lock: Any
    ) : Flow<DranoLorGiftPkSettleMsg?> {
        /**
         * Each collect starts a fresh upstream collection and wraps the downstream collector so
         * that every raw message is parsed before it is forwarded.
         */
        override suspend fun collect(collector: FlowCollector<DranoLorGiftPkSettleMsg?>) {
            this.upstream.collect(SettleMsgCollector(collector, this.type, this.msgType, this.lock))
        }

        class SettleMsgCollector<T>(
            private val downstream: FlowCollector<DranoLorGiftPkSettleMsg?>,
            private val type: Type,
            private val msgType: String,
            private val lock: Any
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                val message = value as WssMessage
                var result: DranoLorGiftPkSettleMsg? = null
                // Parsed payloads are cached on the raw message per target type
                val map = message.unboxingDataMap?.get(type)
                // This first read is done without the lock, so a cache hit skips locking entirely.
                if (map != null) {
                    result = map as DranoLorGiftPkSettleMsg
                    if (WssMessageManager.isDebugEnabled()) {
                        "subscribe: 命中缓存-1，类型type=$type, msgType=$msgType".toString()
                    }
                } else {
                    synchronized(lock) {
                        // The cache is checked again under the lock, because another collector may
                        // have parsed and stored this message between the unlocked read and
                        // acquiring the lock.
                        val map2 = message.unboxingDataMap?.get(type)
                        if (map2 != null) {
                            result = map2 as DranoLorGiftPkSettleMsg
                            if (WssMessageManager.isDebugEnabled()) {
                                "subscribe: 命中缓存-2，类型type=$type, msgType=$msgType".toString()
                            }
                        } else {
                            if (WssMessageManager.isDebugEnabled()) {
                                Log.w("TAG-wss", "subscribe: 解析，类型type=$type, msgType=$msgType")
                            }
                            val json = message.json
                            result = JsonUtils.fromJson(json, type)
                            // A new map is built and assigned whole, rather than changing the
                            // existing one in place. Entries for other types are kept.
                            val mutableMap = (message.unboxingDataMap ?: emptyMap()).toMutableMap()
                            // A failed or null parse is not cached, so the next collector of the
                            // same message parses it again.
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
                // The result is forwarded even when it is null, so downstream must handle a
                // missing settle message.
                this.downstream.emit(result)
            }
        }
    }
}
