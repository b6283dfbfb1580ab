/*
 * Subscribes to auto-harvest mining socket messages, parses each message's JSON into a harvest
 * bean on the Default dispatcher, and hands results to a lifecycle-aware collector. Beans are
 * cached on the message keyed by type, so a message that parsed successfully is not parsed again
 * by later subscribers.
 */
package com.velneto.game.mining.component

import android.util.Log
import androidx.lifecycle.Lifecycle
import com.google.gson.reflect.TypeToken
import com.velneto.game.mining.bean.MiningGameHarvestBean
import app.util5.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.wss2.WssMessageManager

suspend fun MiningGameRootComponent.subscribeHarvestMessages(
    lifecycle: Lifecycle
) {
    val msgType = "NotifyAutoHarvestMining"
    val type = object : TypeToken<MiningGameHarvestBean>() {}.type
    val lock = WssMessageManager.getLock(msgType)
    WssMessageManager.subscribeRawData(msgType)
        .map { msg ->
            // Parsed data is cached per type on the message; parsing happens once under the lock
            val cached = msg.unboxingDataMap?.get(type)
            if (cached != null) {
                if (WssMessageManager.isDebugEnabled()) {
                    "subscribe: 命中缓存-1，类型type=$type, msgType=$msgType"
                }
                cached as MiningGameHarvestBean
            } else synchronized(lock) {
                // Re-checked under the lock because another collector may have stored the bean
                // while this one waited.
                val lockedCached = msg.unboxingDataMap?.get(type)
                if (lockedCached != null) {
                    if (WssMessageManager.isDebugEnabled()) {
                        "subscribe: 命中缓存-2，类型type=$type, msgType=$msgType"
                    }
                    lockedCached as MiningGameHarvestBean
                } else {
                    if (WssMessageManager.isDebugEnabled())
                        Log.w("TAG-wss", "subscribe: 解析，类型type=$type, msgType=$msgType")
                    val data = JsonUtils.fromJson<MiningGameHarvestBean>(msg.json, type)
                    // Replaces the map with an updated copy instead of mutating it; a null result
                    // adds no entry, so that message would be parsed again next time.
                    msg.unboxingDataMap = (msg.unboxingDataMap ?: emptyMap())
                        .toMutableMap()
                        .apply {
                            if (data != null) put(type, data)
                        }
                    if (WssMessageManager.isDebugEnabled())
                        Log.w(
                            "TAG-wss",
                            "subscribe: 解析结果，map-keys=${msg.unboxingDataMap?.keys?.joinToString()}"
                        )
                    // If fromJson returned null, null is emitted downstream.
                    data
                }
            }
        }
        .flowOn(Dispatchers.Default)
        .collect(HarvestCollector(lifecycle, msgType, this))
}
