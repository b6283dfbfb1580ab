/*
 * Subscribes to room-experience socket messages, parses each into a RoomExpMsgBean on
 * Dispatchers.IO, and hands every result, null included, to RoomLevelUpCollector. It uses the same
 * two-step cache check as the room-activity subscriber: an unlocked read of the message's
 * unboxingDataMap, then a locked re-check and parse, with the lock shared per message type.
 */
package com.cydanix.manager

import android.util.Log
import com.google.gson.reflect.TypeToken
import com.alrivio.core.common.data.live.RoomExpMsgBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.util5.JsonUtils
import app.wss2.WssMessageManager

suspend fun subscribeRoomExp() {
    val msgType = "ROOM_EXP"
    // The TypeToken type is both the cache key in unboxingDataMap and the target type for parsing.
    val type = object : TypeToken<RoomExpMsgBean>() {}.type
    val lock = WssMessageManager.getLock(msgType)
    WssMessageManager.subscribeRawData(msgType)
        .map {
            it.unboxingDataMap?.get(type)?.run {
                if (WssMessageManager.isDebugEnabled()) {
                    // The message is built but not logged
                    StringBuilder().append("subscribe: 命中缓存-1，类型type=").append(type).append(", msgType=").append(msgType)
                }
                return@map this as RoomExpMsgBean
            }
            // Re-read under the lock so that a bean stored by another thread between the two
            // checks is reused instead of parsed twice.
            synchronized(lock) {
                it.unboxingDataMap?.get(type)?.run {
                    if (WssMessageManager.isDebugEnabled()) {
                        // The message is built but not logged
                        StringBuilder().append("subscribe: 命中缓存-2，类型type=").append(type).append(", msgType=").append(msgType)
                    }
                    return@map this as RoomExpMsgBean
                }
                if (WssMessageManager.isDebugEnabled()) {
                    Log.w("TAG-wss", "subscribe: 解析，类型type=$type, msgType=$msgType")
                }
                val data = JsonUtils.fromJson<RoomExpMsgBean>(it.json, type)
                // Cache the parsed result on a copy of the message's map
                it.unboxingDataMap = (it.unboxingDataMap ?: emptyMap()).toMutableMap().apply {
                    // Only a non-null result is cached, and a null parse still flows on to the
                    // collector.
                    data?.let { bean -> this[type] = bean }
                }
                if (WssMessageManager.isDebugEnabled()) {
                    Log.w("TAG-wss", "subscribe: 解析结果，map-keys=${it.unboxingDataMap?.keys?.joinToString()}")
                }
                data
            }
        }
        .flowOn(Dispatchers.IO)
        .collect(RoomLevelUpCollector)
}
