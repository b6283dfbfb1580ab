/*
 * Converts each raw socket message into a MentorApprenticeResultMsg for a downstream collector.
 * The parsed object is kept in the message's unboxingDataMap keyed by its Type, so later
 * collectors of the same message skip the JSON step.
 */
package com.cydanix.manager

import android.util.Log
import com.velneto.expert.bean.MentorApprenticeResultMsg
import java.lang.reflect.Type
import kotlinx.coroutines.flow.FlowCollector
import app.util5.JsonUtils
import app.websocket.WssMessage
import app.wss2.WssMessageManager

class MentorResultCachingCollector<T>(
        private val collector: FlowCollector<MentorApprenticeResultMsg?>,
        private val type: Type,
        private val msgType: String,
        private val lock: Any,
) : FlowCollector<WssMessage> {
    override suspend fun emit(value: WssMessage) {
        var base: MentorApprenticeResultMsg?
        var u = value.unboxingDataMap?.get(type)
        if (u != null) {
            if (WssMessageManager.isDebugEnabled()) {
                "subscribe: 命中缓存-1，类型type=${type}, msgType=${msgType}"
            }
            base = u as MentorApprenticeResultMsg
        } else {
            synchronized(lock) {
                // Rechecked under the lock because a concurrent collector may have stored the
                // value after the first lookup missed.
                var t = value.unboxingDataMap?.get(type)
                if (t != null) {
                    if (WssMessageManager.isDebugEnabled()) {
                        "subscribe: 命中缓存-2，类型type=${type}, msgType=${msgType}"
                    }
                    base = t as MentorApprenticeResultMsg
                } else {
                    if (WssMessageManager.isDebugEnabled()) {
                        "subscribe: 解析，类型type=${type}, msgType=${msgType}".run {
                            Log.w("TAG-wss", this)
                        }
                    }
                    // A null parse result is emitted but never cached, so any later collector of
                    // this message will try parsing again.
                    base = JsonUtils.fromJson(value.json, type)
                    value.unboxingDataMap =
                            value.unboxingDataMap.orEmpty().toMutableMap().apply {
                                base?.run {
                                    put(type, this)
                                }
                            }
                    if (WssMessageManager.isDebugEnabled()) {
                        "subscribe: 解析结果，map-keys=${value.unboxingDataMap?.keys?.joinToString()}".run {
                            Log.w("TAG-wss", this)
                        }
                    }
                }
            }
        }
        // Called outside the synchronized block so the downstream dialog code never runs while the
        // lock is held.
        collector.emit(base)
    }
}
