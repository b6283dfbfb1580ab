/*
 * Turns each raw socket message into a LuckyLottoActivityGuideBean and hands it to a downstream
 * collector. A non-null parse result is cached in the message's unboxingDataMap under its Type, so
 * other collectors of the same message reuse it.
 */
package com.cydanix.manager

import android.util.Log
import com.alrivio.core.common.data.gift.LuckyLottoActivityGuideBean
import java.lang.reflect.Type
import kotlinx.coroutines.flow.FlowCollector
import app.util5.JsonUtils
import app.websocket.WssMessage
import app.wss2.WssMessageManager

class LuckyLottoGuideCachingCollector<T>(
        private val collector: FlowCollector<LuckyLottoActivityGuideBean?>,
        private val type: Type,
        private val msgType: String,
        private val lock: Any,
) : FlowCollector<WssMessage> {
    override suspend fun emit(value: WssMessage) {
        var base: LuckyLottoActivityGuideBean?
        var u = value.unboxingDataMap?.get(type)
        if (u != null) {
            if (WssMessageManager.isDebugEnabled()) {
                "subscribe: 命中缓存-1，类型type=${type}, msgType=${msgType}"
            }
            base = u as LuckyLottoActivityGuideBean
        } else {
            synchronized(lock) {
                // Checked again inside the lock, since another thread may have parsed and stored
                // the value between the first check and taking the lock.
                var t = value.unboxingDataMap?.get(type)
                if (t != null) {
                    if (WssMessageManager.isDebugEnabled()) {
                        "subscribe: 命中缓存-2，类型type=${type}, msgType=${msgType}"
                    }
                    base = t as LuckyLottoActivityGuideBean
                } else {
                    if (WssMessageManager.isDebugEnabled()) {
                        "subscribe: 解析，类型type=${type}, msgType=${msgType}".run {
                            Log.w("TAG-wss", this)
                        }
                    }
                    // fromJson may give null; that null is still emitted downstream but is not
                    // stored, so the next collector of this message parses it again.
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
        // Emitting after the synchronized block means the dialog work downstream never runs while
        // the lock is held.
        collector.emit(base)
    }
}
