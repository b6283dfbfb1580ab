/*
 * Wraps a flow of socket messages so that collecting it yields one DranoLorGiftPkAddScoreMsg value
 * per upstream message. Each message keeps parsed results in its unboxingDataMap, keyed by Type.
 * Collectors that read the same message with the same type reuse the cached object instead of
 * parsing the JSON again. The lock that is passed in makes collectors sharing it parse one at a
 * time.
 */
package com.cydanix.dranolor.dranolor_api.component.childcomponent

import android.util.Log
import com.cydanix.dranolor.dranolor_api.bean.DranoLorGiftPkAddScoreMsg
import app.util5.JsonUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type
import app.websocket.WssMessage
import app.wss2.WssMessageManager

/**
 * Turns each WssMessage into a DranoLorGiftPkAddScoreMsg, parsing once per message and type and
 * storing the result on the message's unboxingDataMap.
 */
class AddScoreMsgFlow(
    private val upstream: Flow<WssMessage>,
    private val type: Type,
    private val msgType: String,
    private val lock: Any
) : Flow<DranoLorGiftPkAddScoreMsg?> {

    override suspend fun collect(collector: FlowCollector<DranoLorGiftPkAddScoreMsg?>) {
        // Each collect call gets its own inner collector, which forwards every converted message
        // downstream in upstream order.
        upstream.collect(AddScoreMsgCollector(collector, type, msgType, lock))
    }

    class AddScoreMsgCollector(
        private val collector: FlowCollector<DranoLorGiftPkAddScoreMsg?>,
        private val type: Type,
        private val msgType: String,
        private val lock: Any
    ) : FlowCollector<WssMessage> {

        override suspend fun emit(value: WssMessage) {
            // This first check takes no lock. A hit is cast to the expected class, so this type
            // key must only ever map to a DranoLorGiftPkAddScoreMsg.
            val cachedData =
                value.unboxingDataMap?.get(type)
            val data = when {
                cachedData != null -> {
                    if (WssMessageManager.isDebugEnabled()) {
                        "subscribe: 命中缓存-1，类型type=$type, msgType=$msgType"
                    }
                    cachedData as DranoLorGiftPkAddScoreMsg
                }

                // Parse at most once per message; the result is cached on the message by type
                else -> synchronized(lock) {
                    // Checked again under the lock, because another collector may have stored a
                    // result between the first check and taking the lock.
                    val cachedDataInner =
                        value.unboxingDataMap?.get(type)
                    if (cachedDataInner != null) {
                        if (WssMessageManager.isDebugEnabled()) {
                            "subscribe: 命中缓存-2，类型type=$type, msgType=$msgType"
                        }
                        return@synchronized cachedDataInner as DranoLorGiftPkAddScoreMsg
                    }
                    if (WssMessageManager.isDebugEnabled()) {
                        Log.w("TAG-wss", "subscribe: 解析，类型type=$type, msgType=$msgType")
                    }
                    val res = JsonUtils.fromJson<DranoLorGiftPkAddScoreMsg>(value.json, type)
                    // The map is copied and reassigned, which keeps the entries for other types. A
                    // null parse result stores nothing, so a later read of this message with this
                    // type parses again.
                    value.unboxingDataMap = (value.unboxingDataMap ?: emptyMap())
                        .toMutableMap()
                        .apply {
                            res?.also {
                                this[type] = it
                            }
                        }
                    if (WssMessageManager.isDebugEnabled()) {
                        Log.w(
                            "TAG-wss",
                            "subscribe: 解析结果，map-keys=${value.unboxingDataMap?.keys?.joinToString()}"
                        )
                    }
                    res
                }
            }
            // A null result is still passed downstream.
            collector.emit(data)
        }
    }
}
