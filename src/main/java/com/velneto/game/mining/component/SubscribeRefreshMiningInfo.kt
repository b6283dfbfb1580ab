/*
 * Subscribes to "NotifyRefreshMiningInfo" socket messages and collects them until the calling
 * coroutine stops. Each message is parsed through the caching flow and then triggers a refresh of
 * the component.
 */
package com.velneto.game.mining.component

import androidx.lifecycle.Lifecycle
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import app.wss2.WssMessageManager
import java.lang.reflect.Type

suspend fun subscribeRefreshMiningInfo(lifecycle: Lifecycle, component: MiningGameRootComponent) {
    val msgType = "NotifyRefreshMiningInfo"
    // An Any type token lets the payload be parsed without a fixed class, since only its arrival
    // matters here.
    val type: Type = object : TypeToken<Any>() {}.type

    // The lock obtained for this msgType is the one the caching collector takes around its parse.
    val lock = WssMessageManager.getLock(msgType)
    // flowOn moves subscription and parsing to Dispatchers.Default; the collector runs in the
    // caller's context.
    RefreshMessageFlow(
        upstream = WssMessageManager.subscribeRawData(msgType),
        type = type,
        msgType = msgType,
        lock = lock
    ).flowOn(Dispatchers.Default)
        .collect(RefreshMiningInfoCollector(msgType, lifecycle, component))
}
