/*
 * Turns a flow of raw socket messages into parsed payloads for one Type. Each payload is cached on
 * the message in unboxingDataMap, keyed by that Type. The lookup is checked twice: once without
 * the lock, then again inside the shared lock before parsing, so collectors that share the lock
 * parse a message only once.
 */
package com.velneto.game.mining.component

import android.util.Log
import app.util5.JsonUtils
import kotlinx.coroutines.flow.FlowCollector
import app.websocket.WssMessage
import app.wss2.WssMessageManager
import java.lang.reflect.Type

class RefreshCachedMessageCollector<T>(
    private val collector: FlowCollector<T>,
    private val type: Type,
    private val msgType: String,
    private val lock: Any,
) : FlowCollector<WssMessage> {
    // The parsed payload is cached on the message per type, so the JSON is parsed only once under the lock.
    override suspend fun emit(value: WssMessage) {
        // The fast path reuses a payload that another collector already stored for this Type,
        // without taking the lock.
        val data = value.unboxingDataMap?.get(type)?.apply {
            if (WssMessageManager.isDebugEnabled()) {
                buildString {
                    append("subscribe: 命中缓存-1，类型type=${type}, msgType=${msgType}")
                }
            }
        } ?: synchronized(lock) {
            value.unboxingDataMap?.get(type)?.apply {
                if (WssMessageManager.isDebugEnabled()) {
                    buildString {
                        append("subscribe: 命中缓存-2，类型type=${type}, msgType=${msgType}")
                    }
                }
            } ?: run {
                if (WssMessageManager.isDebugEnabled()) {
                    Log.w("TAG-wss", "subscribe: 解析，类型type=${type}, msgType=${msgType}")
                }
                val data: Any? = JsonUtils.fromJson(value.json, type)
                // A new map is built and assigned instead of changing the old one, so a reader
                // without the lock sees either the previous map or the complete new one. A null
                // parse result is not stored, so the next collector parses the message again.
                value.unboxingDataMap = (value.unboxingDataMap ?: mapOf()).toMutableMap()
                    .apply {
                        data?.let {
                            this[type] = data
                        }
                    }
                if (WssMessageManager.isDebugEnabled()) {
                    Log.w("TAG-wss", "subscribe: 解析结果，map-keys=${value.unboxingDataMap?.keys?.joinToString()}")
                }
                data
            }
        }

        // This is an unchecked cast, so a null or mismatched payload reaches the downstream
        // collector as is.
        collector.emit(data as T)
    }
}
