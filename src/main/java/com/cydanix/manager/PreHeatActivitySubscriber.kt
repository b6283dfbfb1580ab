/*
 * Listens for room-activity-start socket messages, turns each into a PreHeatActivityMsgBean, and
 * shows a start-notification dialog unless the user is already in that room or the live view is
 * minimized. Parsing runs on the IO dispatcher and reuses a bean already stored in the message's
 * unboxingDataMap under the same TypeToken type, so a successful parse is reused. The
 * per-message-type lock from WssMessageManager serializes the parse step. The call suspends for as
 * long as the subscription flow keeps emitting.
 */
package com.cydanix.manager

import android.util.Log
import com.google.gson.reflect.TypeToken
import com.cydanix.feature.common.bean.bean.preheat.PreHeatActivityMsgBean
import com.velneto.preheat.activity.dialog.PreheatActivityStartNotifyDialog
import app.navigation2.NavigationManager
import app.dialog2.IdleTimer
import app.dranolor.state.DranoLorState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.router2.Router
import app.util5.JsonUtils
import app.wss2.WssMessageManager

suspend fun subscribePreHeatActivity() {
    val msgType = "ROOM_ACTIVITY_START"
    // The type serves both as the cache key in unboxingDataMap and as the target type for parsing.
    val type = object : TypeToken<PreHeatActivityMsgBean>() {}.type
    val lock = WssMessageManager.getLock(msgType)
    WssMessageManager.subscribeRawData(msgType)
        .map {
            // Fast path without the lock: a bean already cached under this type is returned as is.
            it.unboxingDataMap?.get(type)?.run {
                if (WssMessageManager.isDebugEnabled()) {
                    // The message is built but not logged
                    StringBuilder().append("subscribe: 命中缓存-1，类型type=").append(type).append(", msgType=").append(msgType)
                }
                return@map this as PreHeatActivityMsgBean
            }
            // Checked again under the lock, since another thread may have parsed and cached the
            // bean after the first check.
            synchronized(lock) {
                it.unboxingDataMap?.get(type)?.run {
                    if (WssMessageManager.isDebugEnabled()) {
                        // The message is built but not logged
                        StringBuilder().append("subscribe: 命中缓存-2，类型type=").append(type).append(", msgType=").append(msgType)
                    }
                    return@map this as PreHeatActivityMsgBean
                }
                if (WssMessageManager.isDebugEnabled()) {
                    Log.w("TAG-wss", "subscribe: 解析，类型type=$type, msgType=$msgType")
                }
                val data = JsonUtils.fromJson<PreHeatActivityMsgBean>(it.json, type)
                // Cache the parsed result on a copy of the message's map
                it.unboxingDataMap = (it.unboxingDataMap ?: emptyMap()).toMutableMap().apply {
                    // A null parse result is not stored, so a later pass over the same message
                    // parses the json again.
                    data?.let { bean -> this[type] = bean }
                }
                if (WssMessageManager.isDebugEnabled()) {
                    Log.w("TAG-wss", "subscribe: 解析结果，map-keys=${it.unboxingDataMap?.keys?.joinToString()}")
                }
                data
            }
        }
        .flowOn(Dispatchers.IO)
        .collect {
            val message = it ?: return@collect
            val activity = message.roomActivity ?: return@collect
            // roomId is turned into a string to compare with the current room's id, and with no
            // current room inRoom is false.
            val inRoom = DranoLorState.currentRoom?.id == activity.roomId.toString()
            // A route result that is not a Boolean counts as not minimized.
            val minimized = Router.route("/friend/live/minimize").result() as? Boolean ?: false
            if (!inRoom && !minimized) {
                val dialog = PreheatActivityStartNotifyDialog.newInstance(activity)
                NavigationManager.showDialog(dialog, dialogShowConfig = IdleTimer())
            }
        }
}
