/*
 * Decodes each websocket message into a RoomBossOpenMsgBean at most once and shares the result
 * through the message's unboxingDataMap, keyed by type, then forwards it downstream. A lock-free
 * read is tried first, and a second read inside the lock stops two collectors from both parsing
 * the same message. Deduplication works only when every collector sharing these messages passes
 * the same lock object.
 */
package com.cydanix.dranolor.dranolor_api.boss

import android.util.Log
import com.velneto.bean.RoomBossOpenMsgBean
import java.lang.reflect.Type
import app.util5.JsonUtils
import kotlinx.coroutines.flow.FlowCollector
import app.websocket.WssMessage
import app.wss2.WssMessageManager

class CachedSubscribeCollector(
    private val collector: FlowCollector<RoomBossOpenMsgBean?>,
    private val type: Type,
    private val msgType: String,
    private val lock: Any
) : FlowCollector<WssMessage> {
    override suspend fun emit(value: WssMessage) {
        var model: RoomBossOpenMsgBean? = null
        val cached = value.unboxingDataMap?.get(type)
        if (cached != null) {
            if (WssMessageManager.isDebugEnabled()) "subscribe: 命中缓存-1，类型type=$type, msgType=$msgType"
            model = cached as RoomBossOpenMsgBean
        } else {
            // 防止重复解析，使用在同步锁内部再次判断
            synchronized(lock) {
                // Another thread may have stored the bean between the first read and taking the
                // lock.
                val cachedInLock = value.unboxingDataMap?.get(type)
                if (cachedInLock != null) {
                    if (WssMessageManager.isDebugEnabled()) "subscribe: 命中缓存-2，类型type=$type, msgType=$msgType"
                    model = cachedInLock as RoomBossOpenMsgBean
                } else {
                    if (WssMessageManager.isDebugEnabled()) {
                        Log.w("TAG-wss", "subscribe: 解析，类型type=$type, msgType=$msgType")
                    }
                    // A null parse result is not cached, so a later collector parses the JSON
                    // again.
                    model = JsonUtils.fromJson<RoomBossOpenMsgBean>(value.json, type)
                    // 解析并写入缓存
                    val map = (value.unboxingDataMap ?: emptyMap()).toMutableMap()
                    model?.let { map[type] = it }
                    value.unboxingDataMap = map
                    if (WssMessageManager.isDebugEnabled()) {
                        Log.w("TAG-wss", "subscribe: 解析结果，map-keys=${value.unboxingDataMap?.keys?.joinToString()}")
                    }
                }
            }
        }
        // Emitting outside the lock keeps downstream work from blocking other parsers, and a null
        // model is forwarded as is.
        collector.emit(model)
    }
}
