/*
 * Turns raw websocket messages into parsed dice-change objects for a downstream collector. The
 * parsed object is cached on the message itself, in unboxingDataMap keyed by the target Type, so
 * other collectors reading the same message can reuse it instead of parsing again. The lock is
 * shared through the owning flow and guards the parse-and-store step.
 */
package com.cydanix.dranolor.dranolor_api.monopoly

import android.util.Log
import app.util5.JsonUtils
import app.websocket.WssMessage
import app.wss2.WssMessageManager
import com.velneto.monopoly.bean.MonopolyDiceChangeMsg
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

class MonopolyDiceChangeMsgCollector<T>(private val collector: FlowCollector<T>, private val type:Type,private val msgType:String,private val lock: Any)  : FlowCollector<WssMessage> {


    override suspend fun emit(value: WssMessage) {

        val entity = (value.unboxingDataMap?.get(type) as MonopolyDiceChangeMsg?)?.also {
            // cache-hit message is only built, never logged
            if (WssMessageManager.isDebugEnabled()) {
                "subscribe: 命中缓存-1，类型type=$type, msgType=$msgType"
            }
        } ?: run {
            // The cache is checked again under the lock because another collector may have stored
            // the result after the first check; without this second check, both collectors would
            // parse the JSON.
            synchronized(lock) {
                (value.unboxingDataMap?.get(type) as MonopolyDiceChangeMsg?)?.also {
                    // cache-hit message is only built, never logged
                    if (WssMessageManager.isDebugEnabled()) {
                        "subscribe: 命中缓存-2，类型type=$type, msgType=$msgType"
                    }
                } ?: run {
                    if (WssMessageManager.isDebugEnabled()) {
                        Log.w(
                            "TAG-wss",
                            "subscribe: 解析，类型type=$type, msgType=$msgType"
                        )
                    }
                    val json = value.json
                    val data2 = JsonUtils.fromJson<MonopolyDiceChangeMsg>(json, type)
                    // The map is copied and reassigned rather than mutated. A null parse result is
                    // not stored, so a later pass over the same message parses it again.
                    value.unboxingDataMap =
                        (value.unboxingDataMap ?: emptyMap()).toMutableMap().apply {
                            if (data2!= null) {
                                put(type, data2)
                            }
                        }
                    if (WssMessageManager.isDebugEnabled()) {
                        Log.w(
                            "TAG-wss",
                            "subscribe: 解析结果，map-keys=${value.unboxingDataMap?.keys?.joinToString()}"
                        )
                    }
                    data2
                }

            }
        }
        // If parsing failed, the downstream collector receives null through this unchecked cast.
        collector.emit(entity as T)
    }


}
