/*
 * Turns raw websocket messages into parsed charm upgrade beans for a downstream collector. The
 * parsed bean is stored in the message's own unboxingDataMap, keyed by the target Type, so later
 * collectors of the same message reuse it instead of parsing again. A read without the lock is
 * tried first. The map is then re-read under the shared lock before parsing, so collectors using
 * the same lock don't parse one message twice.
 */
package com.cydanix.dranolor.dranolor_api.charm

import android.util.Log
import com.cydanix.feature.common.bean.bean.CharmValueUpgradeMsgBean
import java.lang.reflect.Type
import app.util5.JsonUtils
import kotlinx.coroutines.flow.FlowCollector
import app.websocket.WssMessage
import app.wss2.WssMessageManager

class CachedMessageCollector(
    private val collector: FlowCollector<CharmValueUpgradeMsgBean?>,
    private val type: Type,
    private val msgType: String,
    private val lock: Any,
) : FlowCollector<WssMessage> {

    override suspend fun emit(value: WssMessage) {
        // The cast throws if the map holds an object of another class under this key.
        val cachedData = value.unboxingDataMap?.get(type) as CharmValueUpgradeMsgBean?

        val result = cachedData?.also {
            if (WssMessageManager.isDebugEnabled()) {
                "subscribe: 命中缓存-1，类型type=$type, msgType=$msgType"
            }
        } ?: run {
            // 未命中缓存，需要解析

            synchronized(lock) {
                // The map is read again under the lock because another collector may have stored
                // the result after the first check.
                val doubleCheckedData = value.unboxingDataMap?.get(type) as CharmValueUpgradeMsgBean?
                doubleCheckedData?.also {
                    if (WssMessageManager.isDebugEnabled()) {
                        "subscribe: 命中缓存-2，类型type=$type, msgType=$msgType"
                    }
                } ?: run {

                    if (WssMessageManager.isDebugEnabled()) {
                        Log.w("TAG-wss", "subscribe: 解析，类型type=$type, msgType=$msgType")
                    }

                    // A null parse result is not cached, so the next collector parses the message
                    // again, and null is emitted downstream.
                    val parsed: CharmValueUpgradeMsgBean? = JsonUtils.fromJson(value.json, type)
                    // 缓存到当前消息
                    value.unboxingDataMap =
                        (value.unboxingDataMap ?: emptyMap()).toMutableMap().apply { parsed?.let { put(type, it) } }

                    if (WssMessageManager.isDebugEnabled()) {
                        Log.w("TAG-wss", "subscribe: 解析结果，map-keys=${value.unboxingDataMap?.keys?.joinToString()}")
                    }

                    parsed
                }
            }
        }

        // 发射结果
        collector.emit(result)
    }
}
