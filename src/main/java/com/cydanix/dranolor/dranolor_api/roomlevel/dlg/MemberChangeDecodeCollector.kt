/*
 * Turns each incoming WssMessage into a DranoLorRoomMsg for member-change subscribers and passes
 * it to the wrapped collector. The decoded object is stored on the message itself, in
 * unboxingDataMap under the target Type, so other subscribers receiving the same message reuse it
 * instead of parsing the JSON again. A lookup without the lock is tried first. Only on a miss does
 * the code take the shared lock, check again and then parse.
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
 * 成员变更订阅使用的 FlowCollector
 * 解析结果按 type 缓存在消息的 unboxingDataMap 中，命中缓存时不再重复解析
 */
internal class MemberChangeDecodeCollector(
    private val collector: FlowCollector<DranoLorRoomMsg?>,
    private val type: Type,
    private val msgType: String,
    private val lock: Any
) : FlowCollector<WssMessage> {

    override suspend fun emit(value: WssMessage) {
        // Fast path without the lock. The `as` cast throws ClassCastException if something other
        // than a DranoLorRoomMsg is stored under this Type.
        val t = value.unboxingDataMap
            ?.get(type)
            ?.let { it as DranoLorRoomMsg }
            ?.also {
                if (WssMessageManager.isDebugEnabled()) {
                    Log.w("TAG-wss", "subscribe: 命中缓存-1，类型type=${type}, msgType=$msgType")
                }
            }
            ?: run {
                synchronized(lock) {
                    // Checked again under the lock because another collector may have parsed and
                    // stored the same message after the first lookup missed.
                    value.unboxingDataMap
                        ?.get(type)
                        ?.let { it as DranoLorRoomMsg }
                        ?.also {
                            if (WssMessageManager.isDebugEnabled()) {
                                Log.w("TAG-wss", "subscribe: 命中缓存-2，类型type=${type}, msgType=$msgType")
                            }
                        }
                        ?: run {
                            if (WssMessageManager.isDebugEnabled()) {
                                Log.w("TAG-wss", "subscribe: 解析，类型type=${type}, msgType=$msgType")
                            }
                            val json = value.json
                            val t = JsonUtils.fromJson<DranoLorRoomMsg>(json, type)
                            // Copies the existing entries (or starts empty) and replaces the whole
                            // map. A null parse result adds no entry, so the next subscriber on
                            // this message parses again.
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
        // Runs after the synchronized block has ended, so the lock is not held while downstream
        // handles the value. A null from a failed parse is still forwarded.
        collector.emit(t)
    }
}
