/*
 * Turns each websocket message into a jackpot win bean, parsing the JSON at most once per message
 * and type by caching the bean in the message's unboxing map. An unlocked read returns a cached
 * bean at once; otherwise the shared lock is taken and the map read again before parsing.
 */
package com.velneto.telnolio.game.fragment

import android.util.Log
import app.util5.JsonUtils
import app.websocket.WssMessage
import app.wss2.WssMessageManager
import com.velneto.ui.res.jackpot.JackpotWinBean
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

internal class JackpotWinCollector(
    private val collector: FlowCollector<JackpotWinBean?>,
    private val type: Type,
    private val msgType: String,
    private val lock: Any,
) : FlowCollector<WssMessage> {
    override suspend fun emit(value: WssMessage) {
        val result = value.unboxingDataMap?.get(type) as JackpotWinBean?
            ?: synchronized(lock) {
                value.unboxingDataMap?.get(type) as JackpotWinBean?
                    ?: run {
                        if (WssMessageManager.isDebugEnabled()) {
                            Log.w("TAG-wss", "subscribe: 解析，类型type=$type, msgType=$msgType")
                        }
                        val parsed = JsonUtils
                            .fromJson<JackpotWinBean>(value.json, type)
                        // The map is copied and the copy assigned, not edited in place; a failed
                        // parse adds no key, so a later collector tries parsing again.
                        val map = (value.unboxingDataMap ?: emptyMap()).toMutableMap()
                        if (parsed != null) map[type] = parsed
                        value.unboxingDataMap = map

                        if (WssMessageManager.isDebugEnabled()) {
                            Log.w(
                                "TAG-wss",
                                "subscribe: 解析结果，map-keys=${value.unboxingDataMap?.keys?.joinToString()}"
                            )
                        }
                        parsed
                    }
            }

        // Emitting happens outside the lock, so downstream work never holds it; a failed parse
        // emits null.
        collector.emit(result)
    }
}
