/*
 * Converts each WssMessage into a DranoLorRoomMsg for mic-change subscribers and hands the result
 * to the wrapped collector. The parsed object is cached in the message's unboxingDataMap, keyed by
 * the target Type, so several subscribers on one message share a single parse. A lock-free read is
 * attempted first, and a miss enters the shared lock, where the map is read again before any
 * parsing happens.
 */
package com.cydanix.dranolor.dranolor_api.roomlevel.dlg

import android.util.Log
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import java.lang.reflect.Type
import app.util5.JsonUtils
import kotlinx.coroutines.flow.FlowCollector
import app.websocket.WssMessage
import app.wss2.WssMessageManager

/**
 * 麦位变更订阅使用的 FlowCollector
 * 解析结果按 type 缓存在消息的 unboxingDataMap 中，命中缓存时不再重复解析
 */
internal class MicChangeDecodeCollector(
    private val collector: FlowCollector<DranoLorRoomMsg?>,
    private val type: Type,
    private val msgType: String,
    private val lock: Any
) : FlowCollector<WssMessage> {
    override suspend fun emit(value: WssMessage) {

        // Lock-free read. If a non-DranoLorRoomMsg value sits under this key, the cast throws.
        val t = value.unboxingDataMap
            ?.get(type)
            ?.let { it as DranoLorRoomMsg }
            ?.also {
                if (WssMessageManager.isDebugEnabled()) {
                    "subscribe: 命中缓存-1，类型type=${type}, msgType=$msgType"
                }
            }
            ?: run {
                synchronized(lock) {
                    // Second read inside the lock covers another collector having stored the
                    // result after the first read missed.
                    value.unboxingDataMap
                        ?.get(type)
                        ?.let { it as DranoLorRoomMsg }
                        ?.also {
                            if (WssMessageManager.isDebugEnabled()) {
                                "subscribe: 命中缓存-2，类型type=${type}, msgType=$msgType"
                            }
                        }
                        ?: run {
                            if (WssMessageManager.isDebugEnabled()) {
                                Log.w("TAG-wss", "subscribe: 解析，类型type=${type}, msgType=$msgType")
                            }
                            val json = value.json
                            val t = JsonUtils.fromJson<DranoLorRoomMsg>(json, type)
                            // Builds a fresh map from the old entries and assigns it back. A null
                            // result is not stored, so later subscribers retry the parse.
                            value.unboxingDataMap = (value.unboxingDataMap ?: emptyMap()).toMutableMap().apply {
                                if (t != null) {
                                    this[type] = t
                                }
                            }
                            if (WssMessageManager.isDebugEnabled()) {
                                Log.w("TAG-wss", "subscribe: 解析结果，map-keys=${value.unboxingDataMap?.keys?.joinToString()}")
                            }
                            t
                        }
                }
            }
        // Emission happens outside the lock. A null is passed on when parsing yielded nothing.
        collector.emit(t)
    }
}
