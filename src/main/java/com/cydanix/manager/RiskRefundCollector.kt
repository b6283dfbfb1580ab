/*
 * Turns each raw WebSocket message into a RiskRefundPopMsgBean for a downstream collector, caching
 * the parse on the message itself. The message's unboxingDataMap, keyed by the Gson Type, is the
 * shared state. Lookup is double-checked: an unlocked read, then a second read under the supplied
 * lock, and only then a parse. When parsing returns null, nothing is stored and null is emitted.
 */
package com.cydanix.manager

import android.util.Log
import com.cydanix.feature.common.bean.bean.risk.RiskRefundPopMsgBean
import java.lang.reflect.Type
import kotlinx.coroutines.flow.FlowCollector
import app.util5.JsonUtils
import app.websocket.WssMessage
import app.wss2.WssMessageManager

/**
 * The lock prevents repeat parsing only when every collector writing to the same message's map
 * uses the same lock object.
 */
class RiskRefundCollector(
    private val downstream: FlowCollector<RiskRefundPopMsgBean?>,
    private val type: Type,
    private val msgType: String,
    private val lock: Any,
) : FlowCollector<WssMessage> {

    override suspend fun emit(value: WssMessage) {
        // First check without lock
        val cached = value.unboxingDataMap?.get(type)

        val result = if (cached != null) {
            if (WssMessageManager.isDebugEnabled()) {
                // The message is only built; nothing is logged on a cache hit
                "subscribe: 命中缓存-1，类型type=$type, msgType=$msgType"
            }
            // The cast assumes the entry under this Type key is a RiskRefundPopMsgBean; any other
            // class stored there would throw ClassCastException.
            cached as RiskRefundPopMsgBean
        } else {

            // Second check with lock
            synchronized(lock) {
                // The map is checked again because another collector may have stored the bean
                // after the unlocked read but before this thread got the lock.
                val lockedCached = value.unboxingDataMap?.get(type)
                if (lockedCached != null) {
                    if (WssMessageManager.isDebugEnabled()) {
                        // The message is only built; nothing is logged on a cache hit
                        "subscribe: 命中缓存-2，类型type=$type, msgType=$msgType"
                    }
                    lockedCached as RiskRefundPopMsgBean
                } else {
                    if (WssMessageManager.isDebugEnabled()) {
                        Log.w("TAG-wss", "subscribe: 解析，类型type=$type, msgType=$msgType")
                    }
                    // Only parse once
                    val parsedData =
                        JsonUtils.fromJson<RiskRefundPopMsgBean>(value.json, type)
                    // A new map replaces the old one instead of being edited in place, so a reader
                    // still holding the old reference sees no change.
                    val newMap = (value.unboxingDataMap ?: emptyMap()).toMutableMap()
                    // A null parse is not stored, so the next collector receiving this message
                    // will parse it again.
                    parsedData?.let {
                        newMap[type] = it
                    }
                    value.unboxingDataMap = newMap
                    if (WssMessageManager.isDebugEnabled()) {
                        Log.w(
                            "TAG-wss",
                            "subscribe: 解析结果，map-keys=${
                                value.unboxingDataMap?.keys?.joinToString()
                            }"
                        )
                    }
                    parsedData
                }
            }
        }

        // The emit runs after the lock is released: suspending is not allowed inside synchronized,
        // and downstream handling does not block other parsers.
        downstream.emit(result)

    }
}
