/*
 * Converts websocket messages into parsed end-of-game messages for a downstream collector. It
 * reuses any result already cached on the message under its Type key. Otherwise it parses the JSON
 * under the shared lock and stores the result back on the message. Any collector that later reads
 * the same message for that Type gets the stored result without parsing.
 */
package com.cydanix.dranolor.dranolor_api.monopoly

import android.util.Log
import app.util5.JsonUtils
import app.websocket.WssMessage
import app.wss2.WssMessageManager
import com.velneto.monopoly.bean.MonopolyEndMsg
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

class MonopolyEndMsgCollector<T>(private val collector: FlowCollector<T>, private val type:Type, private val msgType:String, private val lock: Any)  : FlowCollector<WssMessage> {


    override suspend fun emit(value: WssMessage) {


        val entity = (value.unboxingDataMap?.get(type) as MonopolyEndMsg?)?.also {
            // cache-hit message is only built, never logged
            if (WssMessageManager.isDebugEnabled()) {
                "subscribe: 命中缓存-1，类型type=$type, msgType=$msgType"
            }
        } ?: run {
            // Only one holder of the lock parses at a time. The repeated lookup catches a result
            // that another collector stored while this one waited for the lock.
            synchronized(lock) {
                (value.unboxingDataMap?.get(type) as MonopolyEndMsg?)?.also {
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

                    val data2 = JsonUtils.fromJson<MonopolyEndMsg>(json, type)
                    // A fresh mutable copy replaces the old map, keeping entries cached under
                    // other Types. A null result is not cached, so the message would be parsed
                    // again.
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



        // A null parse result is passed on as null through this unchecked cast.
        collector.emit(entity as T)
    }


}
