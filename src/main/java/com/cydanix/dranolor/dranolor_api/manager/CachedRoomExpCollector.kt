/*
 * Turns each incoming WssMessage into a RoomExpMsgBean and passes it to the downstream collector,
 * parsing the JSON only when nothing is cached for this Type. The parsed object is stored in the
 * message's unboxingDataMap keyed by Type, so later collectors of the same message reuse it. A
 * lock-free read runs first, and only on a miss does the code take the shared lock, read again and
 * parse.
 */
package com.cydanix.dranolor.dranolor_api.manager

import android.util.Log
import app.util5.JsonUtils
import app.websocket.WssMessage
import app.wss2.WssMessageManager
import com.alrivio.core.common.data.live.RoomExpMsgBean
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

internal class CachedRoomExpCollector(
    private val collector: FlowCollector<RoomExpMsgBean?>,
    private val type: Type,
    private val msgType: String,
    private val lock: Any,
) : FlowCollector<WssMessage> {
    override suspend fun emit(value: WssMessage) {
        // Double-checked lookup of the already parsed message in the message's cache.
        val cachedFirst = value.unboxingDataMap?.get(type)
        var expMsg: RoomExpMsgBean? = null
        if (cachedFirst != null) {
            if (WssMessageManager.isDebugEnabled()) {
                val debugMsg = "subscribe: 命中缓存-1，类型type=$type, msgType=$msgType"
            }
            expMsg = cachedFirst as RoomExpMsgBean?
        } else {
            // Reading again under the lock keeps two collectors that missed at the same moment
            // from both parsing the message.
            synchronized(lock) {
                val cachedSecond = value.unboxingDataMap?.get(type)
                if (cachedSecond != null) {
                    if (WssMessageManager.isDebugEnabled()) {
                        val debugMsg2 = "subscribe: 命中缓存-2，类型type=$type, msgType=$msgType"
                    }
                    expMsg = cachedSecond as RoomExpMsgBean?
                } else {
                    if (WssMessageManager.isDebugEnabled()) {
                        Log.w("TAG-wss", "subscribe: 解析，类型type=$type, msgType=$msgType")
                    }
                    // A null parse result is not stored, so the next collector of this message
                    // parses it again.
                    expMsg = JsonUtils.fromJson(value.json, type) as RoomExpMsgBean?
                    val updated = (value.unboxingDataMap ?: emptyMap()).toMutableMap()
                    if (expMsg != null) {
                        updated[type] = expMsg
                    }
                    value.unboxingDataMap = updated
                    if (WssMessageManager.isDebugEnabled()) {
                        val keysJoined = value.unboxingDataMap?.let { map ->
                            map.keys.joinToString()
                        }
                        Log.w("TAG-wss", "subscribe: 解析结果，map-keys=$keysJoined")
                    }
                }
            }
        }
        // Null is passed on too when parsing gives null; the downstream collector handles it.
        collector.emit(expMsg)
    }
}
