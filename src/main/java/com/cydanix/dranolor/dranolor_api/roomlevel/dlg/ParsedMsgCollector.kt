/*
 * Parses each raw websocket message into a DranoLorRoomMsg and passes the result, which may be
 * null, to the wrapped collector. Parsed objects are cached in the message's unboxingDataMap,
 * keyed by Type, so other subscribers reading the same message can reuse them. The lookup is
 * double-checked: first without a lock, then under the shared lock before parsing.
 */
package com.cydanix.dranolor.dranolor_api.roomlevel.dlg

import kotlinx.coroutines.flow.FlowCollector
import android.util.Log
import app.util5.JsonUtils
import app.wss2.WssMessageManager
import app.websocket.WssMessage
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import java.lang.reflect.Type

internal class ParsedMsgCollector(
    private val collector: FlowCollector<DranoLorRoomMsg?>,
    private val type: Type,
    private val msgType: String,
    private val lock: Any
) : FlowCollector<WssMessage> {
    override suspend fun emit(value: WssMessage) {
        var msg = value.unboxingDataMap?.get(type) as DranoLorRoomMsg?
        if (msg != null) {
            if (WssMessageManager.isDebugEnabled()) {
                "subscribe: 命中缓存-1，类型type=$type, msgType=$msgType"
            }
        } else {
            // The second lookup under the lock catches a parse that another subscriber finished
            // between the first read and acquiring the lock. It only prevents a duplicate parse if
            // every subscriber shares the same lock object.
            synchronized(lock) {
                msg = value.unboxingDataMap?.get(type) as DranoLorRoomMsg?
                if (msg != null) {
                    if (WssMessageManager.isDebugEnabled()) {
                        "subscribe: 命中缓存-2，类型type=$type, msgType=$msgType"
                    }
                } else {
                    if (WssMessageManager.isDebugEnabled()) {
                        Log.w("TAG-wss", "subscribe: 解析，类型type=$type, msgType=$msgType")
                    }
                    msg = JsonUtils.fromJson<DranoLorRoomMsg>(value.json, type)
                    // Copies the existing map, or starts from an empty one, and assigns the copy
                    // back instead of mutating in place, so a reader that holds the old map never
                    // sees it change.
                    val dataMap = (value.unboxingDataMap ?: emptyMap<Type, Any>()).toMutableMap()
                    // A null parse result adds no entry, so the next subscriber to this message
                    // parses it again.
                    if (msg != null) {
                        dataMap[type] = msg!!
                    }
                    value.unboxingDataMap = dataMap
                    if (WssMessageManager.isDebugEnabled()) {
                        Log.w(
                            "TAG-wss",
                            "subscribe: 解析结果，map-keys=" + value.unboxingDataMap?.keys?.joinToString()
                        )
                    }
                }
            }
        }
        // Null is forwarded downstream too, which is why the receiving collectors check for it.
        collector.emit(msg)
    }
}
