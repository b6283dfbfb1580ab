/*
 * Parses each upstream WssMessage into a DranoLorRoomMsg for one Type and passes the result
 * downstream. The parse result is cached in the message's unboxingDataMap under that Type, so
 * other collectors that see the same message and share the lock can reuse it. A lookup without the
 * lock comes first, then a second lookup under the lock, and the JSON is parsed only if both miss.
 */
package com.cydanix.dranolor.dranolor_api.component.childcomponent

import android.util.Log
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import java.lang.reflect.Type
import app.util5.JsonUtils
import kotlinx.coroutines.flow.FlowCollector
import app.websocket.WssMessage
import app.wss2.WssMessageManager

class CachingMessageCollector<T>(
    private val downstream: FlowCollector<DranoLorRoomMsg?>,
    private val type: Type,
    private val msgType: String,
    private val lock: Any
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any value that is not a WssMessage fails here with ClassCastException.
        val wssMsg = value as WssMessage

        var msg: DranoLorRoomMsg? = wssMsg.unboxingDataMap?.get(type) as DranoLorRoomMsg?
        if (msg == null) {
            synchronized(lock) {
                // This check is repeated under the lock because another collector may have stored
                // the entry after the first lookup, and parsing again would waste work.
                msg = wssMsg.unboxingDataMap?.get(type) as DranoLorRoomMsg?
                if (msg == null) {
                    if (WssMessageManager.isDebugEnabled()) {
                        Log.w("TAG-wss", "subscribe: 解析，类型type=$type, msgType=$msgType")
                    }

                    msg = JsonUtils.fromJson<DranoLorRoomMsg>(wssMsg.json, type)
                    // A new map is built from a copy and then assigned whole, so readers outside
                    // the lock see either the old map or the new one.
                    val newMap = (wssMsg.unboxingDataMap ?: emptyMap()).toMutableMap()
                    // A null parse result is not stored, so the next collector parses the JSON
                    // again.
                    if (msg != null) {
                        newMap[type] = msg!!
                    }
                    wssMsg.unboxingDataMap = newMap
                    if (WssMessageManager.isDebugEnabled()) {
                        Log.w("TAG-wss", "subscribe: 解析结果，map-keys=${wssMsg.unboxingDataMap?.keys?.joinToString()}")
                    }
                } else {
                    if (WssMessageManager.isDebugEnabled()) {
                        "subscribe: 命中缓存-2，类型type=$type, msgType=$msgType"
                    }
                }
            }
        } else {
            if (WssMessageManager.isDebugEnabled()) {
                "subscribe: 命中缓存-1，类型type=$type, msgType=$msgType"
            }
        }

        // The emit happens after the lock is released, because a suspending call is not allowed
        // inside synchronized, and it may pass null.
        downstream.emit(msg)
    }
}
