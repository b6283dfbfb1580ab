/*
 * Turns each raw socket message into a ProductInfo2 and passes it downstream, parsing the message
 * JSON at most once per type by caching the result in the message's own unboxingDataMap. The map
 * is checked once without the lock and again inside synchronized(lock), so collectors that share
 * the same lock do not parse the same message at the same time.
 */
package com.cydanix.manager

import android.util.Log
import config.ProductInfo2
import java.lang.reflect.Type
import app.util5.JsonUtils
import kotlinx.coroutines.flow.FlowCollector
import app.websocket.WssMessage
import app.wss2.WssMessageManager

class PaySuccessCacheCollector(
    private val collector: FlowCollector<ProductInfo2?>,
    private val type: Type,
    private val msgType: String,
    private val lock: Any,
) : FlowCollector<WssMessage> {

    override suspend fun emit(value: WssMessage) {
        // 刚进入时（未加锁）检查一次
        val cachedDataFirst = value.unboxingDataMap?.get(type)
        // A cache hit skips parsing; the unchecked cast throws ClassCastException if the object
        // stored under this Type key is not a ProductInfo2.
        val dataResult: ProductInfo2? = if (cachedDataFirst != null) {
            if (WssMessageManager.isDebugEnabled()) {
                StringBuilder().append("subscribe: 命中缓存-1，类型type=").append(type).append(", msgType=").append(msgType)
            }
            cachedDataFirst as ProductInfo2
        } else {
            // 加锁
            synchronized(lock) {
                val cachedDataSecond = value.unboxingDataMap?.get(type)
                // This second check is needed because another collector holding the same lock may
                // have parsed and stored the value between the first check and getting the lock.
                if (cachedDataSecond != null) {
                    if (WssMessageManager.isDebugEnabled()) {
                        StringBuilder().append("subscribe: 命中缓存-2，类型type=").append(type).append(", msgType=")
                            .append(msgType)
                    }
                    cachedDataSecond as ProductInfo2
                } else {
                    if (WssMessageManager.isDebugEnabled()) {
                        Log.w("TAG-wss", "subscribe: 解析，类型type=" + type + ", msgType=" + msgType)
                    }
                    // 解析并回写到 value 的 map
                    val parsed: ProductInfo2? = JsonUtils.fromJson<ProductInfo2>(value.json, type)
                    run {
                        // Copies the existing entries, or starts empty when the map is null, adds
                        // the parsed value and replaces the whole map; a null parse adds nothing,
                        // so a later emit for the same message parses again.
                        val newMap = (value.unboxingDataMap ?: emptyMap()).toMutableMap()
                        if (parsed != null) newMap[type] = parsed
                        value.unboxingDataMap = newMap
                    }
                    if (WssMessageManager.isDebugEnabled()) {
                        Log.w("TAG-wss", "subscribe: 解析结果，map-keys=" + value.unboxingDataMap?.keys?.joinToString())
                    }
                    parsed
                }
            }
        }

        // Called outside the synchronized block, so the suspend call never runs while holding the
        // monitor; null is passed on when parsing produced nothing.
        collector.emit(dataResult)
    }
}
