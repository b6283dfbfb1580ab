/*
 * Decodes each WssMessage into a MonopolyRewardMsgBean, caches the result in the message's
 * unboxingDataMap under the target type, and forwards it downstream. A lookup without locking
 * comes first; on a miss it is repeated inside synchronized(lock) before parsing, so mappers
 * sharing one lock parse a message with a non-null result only once.
 */
package com.cydanix.dranolor.dranolor_api.monopoly

import android.util.Log
import app.util5.JsonUtils
import app.websocket.WssMessage
import app.wss2.WssMessageManager
import com.velneto.monopoly.bean.MonopolyRewardMsgBean
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class RewardMsgMapper(
    private val collector: FlowCollector<MonopolyRewardMsgBean?>,
    private val type: Type,
    private val msgType: String,
    private val lock: Any
) : FlowCollector<WssMessage> {

    override suspend fun emit(value: WssMessage) {
        val obj: Any? = value.unboxingDataMap?.get(type)
        val msg = if (obj != null) {
            if (WssMessageManager.isDebugEnabled()) {
                // message is only built, not logged
                "subscribe: 命中缓存-1，类型type=$type, msgType=$msgType"
            }
            obj as MonopolyRewardMsgBean
        } else {
            synchronized(lock) {
                // Checked again because another holder of the lock may have stored the result
                // while this one waited.
                val obj: Any? = value.unboxingDataMap?.get(type)
                if (obj != null) {
                    if (WssMessageManager.isDebugEnabled()) {
                        // message is only built, not logged
                        "subscribe: 命中缓存-2，类型type=$type, msgType=$msgType"
                    }
                    obj as MonopolyRewardMsgBean
                } else {
                    if (WssMessageManager.isDebugEnabled())
                        Log.w("TAG-wss", "subscribe: 解析，类型type=$type, msgType=$msgType")
                    val msg =
                        JsonUtils.fromJson(value.json, type) as MonopolyRewardMsgBean?
                    value.unboxingDataMap = (value.unboxingDataMap ?: emptyMap()).toMutableMap()
                        .apply { if (msg != null) put(type, msg) }
                    if (WssMessageManager.isDebugEnabled()) {
                        val msgMap = value.unboxingDataMap
                        Log.w("TAG-wss", "subscribe: 解析结果，map-keys=${msgMap?.keys?.joinToString()}")
                    }
                    msg
                }
            }
        }
        // Null is emitted as is when parsing yields null.
        collector.emit(msg)
    }
}
