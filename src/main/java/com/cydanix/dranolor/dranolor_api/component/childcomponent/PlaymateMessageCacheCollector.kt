/*
 * For each upstream WssMessage, returns the DranoLorRoomMsg parsed for the given Type and then
 * emits it, even when it is null. The parsed object is stored in the message's unboxingDataMap
 * under that Type. Collectors that use the same lock on the same message parse its JSON at most
 * once per Type, as long as the parse succeeds.
 */
package com.cydanix.dranolor.dranolor_api.component.childcomponent

import android.util.Log
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import java.lang.reflect.Type
import app.util5.JsonUtils
import kotlinx.coroutines.flow.FlowCollector
import app.websocket.WssMessage
import app.wss2.WssMessageManager

class PlaymateMessageCacheCollector<T>(
    private val downstream: FlowCollector<DranoLorRoomMsg?>,
    private val type: Type,
    private val msgType: String,
    private val lock: Any
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val wssMsg = value as WssMessage

        // This is the fast path with no lock: a cached entry is used directly.
        var msg: DranoLorRoomMsg? = wssMsg.unboxingDataMap?.get(type) as DranoLorRoomMsg?
        if (msg == null) {
            synchronized(lock) {
                // The entry is looked up again after the lock is taken, since a concurrent
                // collector may have filled it in.
                msg = wssMsg.unboxingDataMap?.get(type) as DranoLorRoomMsg?
                if (msg == null) {
                    if (WssMessageManager.isDebugEnabled()) {
                        Log.w("TAG-wss", "subscribe: 解析，类型type=$type, msgType=$msgType")
                    }

                    msg = JsonUtils.fromJson<DranoLorRoomMsg>(wssMsg.json, type)
                    // A copy of the existing entries, or an empty map, gets the new entry, and
                    // then the field is replaced.
                    val newMap = (wssMsg.unboxingDataMap ?: emptyMap()).toMutableMap()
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

        // The emit runs outside synchronized, because suspending inside a critical section is not
        // allowed.
        downstream.emit(msg)
    }
}
