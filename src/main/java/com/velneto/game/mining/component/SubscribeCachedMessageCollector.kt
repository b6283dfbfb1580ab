package com.velneto.game.mining.component

import android.util.Log
import com.alrivio.core.common.data.live.DranoLorRoomMsgCommon
import app.util5.JsonUtils
import kotlinx.coroutines.flow.FlowCollector
import app.websocket.WssMessage
import app.wss2.WssMessageManager
import java.lang.reflect.Type

/**
 * Typed collector for one message type. The cached value is cast to DranoLorRoomMsgCommon, so it
 * must only share a Type key with values of that class.
 */
class SubscribeCachedMessageCollector<T>(
    private val collector: FlowCollector<T>,
    private val type: Type,
    private val msgType: String,
    private val lock: Any,
) : FlowCollector<WssMessage> {
    // The parsed payload is cached on the message per type, so the JSON is parsed only once under the lock.
    override suspend fun emit(value: WssMessage) {
        // Fast path without the lock. A cached value is used as is, so concurrent readers of a
        // message parse nothing.
        val data = value.unboxingDataMap?.get(type)?.apply {
            if (WssMessageManager.isDebugEnabled()) {
                buildString {
                    append("subscribe: 命中缓存-1，类型type=${type}, msgType=${msgType}")
                }
            }
        } as DranoLorRoomMsgCommon? ?: synchronized(lock) {
            // Checked again under the lock, since another collector may have cached the value
            // between the first read and taking the lock.
            value.unboxingDataMap?.get(type)?.apply {
                if (WssMessageManager.isDebugEnabled()) {
                    buildString {
                        append("subscribe: 命中缓存-2，类型type=${type}, msgType=${msgType}")
                    }
                }
            } as DranoLorRoomMsgCommon? ?: run {
                if (WssMessageManager.isDebugEnabled()) {
                    Log.w("TAG-wss", "subscribe: 解析，类型type=${type}, msgType=${msgType}")
                }
                val data: Any? = JsonUtils.fromJson(value.json, type)
                // A new map is built and assigned rather than the old one changed, so an unlocked
                // reader never sees a map mid-update.
                value.unboxingDataMap = (value.unboxingDataMap ?: mapOf()).toMutableMap()
                    .apply {
                        // A null parse result is not cached, so each later delivery of the same
                        // message parses again.
                        data?.let {
                            this[type] = data
                        }
                    }
                if (WssMessageManager.isDebugEnabled()) {
                    Log.w("TAG-wss", "subscribe: 解析结果，map-keys=${value.unboxingDataMap?.keys?.joinToString()}")
                }
                data
            }
        }

        collector.emit(data as T)
    }
}
