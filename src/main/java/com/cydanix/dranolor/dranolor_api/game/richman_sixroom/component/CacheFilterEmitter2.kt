/*
 * Decodes each WebSocket message's JSON into the requested type and passes that object downstream
 * instead of the message. Results are cached per type in the message's unboxingDataMap, so later
 * emitters using the same lock skip the parse.
 */
package com.cydanix.dranolor.dranolor_api.game.richman_sixroom.component

import android.util.Log
import app.util5.JsonUtils
import kotlinx.coroutines.flow.FlowCollector
import app.websocket.WssMessage
import app.wss2.WssMessageManager
import java.lang.reflect.Type

class CacheFilterEmitter2<T>(
    private val collector: FlowCollector<T>,
    private val type: Type,
    private val msgType: String,
    private val lock: Object
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val msg: WssMessage = value as WssMessage
        // The first check runs without the lock. Only a cache miss synchronizes, and the check is
        // repeated inside so a concurrent parse of the same message is not done twice.
        val result:Any? = msg.unboxingDataMap?.get(type) ?: synchronized(lock, {

            val cacheResult:Any? = msg.unboxingDataMap?.get(type)
            if (cacheResult != null) {

                cacheResult
            } else {

                if (WssMessageManager.isDebugEnabled()) Log.w(
                    "TAG-wss",
                    "subscribe: 解析，类型type=${type}, msgType=${msgType}"
                )

                JsonUtils.fromJson<Any>(msg.json, type).also { it ->

                    val map = (msg.unboxingDataMap ?: emptyMap()).toMutableMap()
                    // Nothing is stored when parsing yields null.
                    if (it != null) {
                        map[type] = it
                    }
                    msg.unboxingDataMap = map
                    if (WssMessageManager.isDebugEnabled()) Log.w(
                        "TAG-wss",
                        "subscribe: 解析结果，map-keys=${msg.unboxingDataMap?.keys?.joinToString()}"
                    )
                }
            }
        })
        // The result is cast to T without a check and may be null if parsing failed. The incoming
        // message itself is never passed on.
        collector.emit(result as T)
    }
}
