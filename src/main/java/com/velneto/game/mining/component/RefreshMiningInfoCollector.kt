/*
 * Reacts to each message of one type by refreshing the mining game component's data and view. The
 * message value itself takes no part in the refresh.
 */
package com.velneto.game.mining.component

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.alrivio.core.common.kotlin_ext.launchSafe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector

class RefreshMiningInfoCollector<T>(private val msgType: String, private val lifecycle: Lifecycle, private val component: MiningGameRootComponent) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        buildString {
            append("msgType=${msgType},msg=${value}")
        }
        // emit launches the refresh in the lifecycle's scope on Main and does not wait for it, so
        // every message starts its own refresh.
        lifecycle.coroutineScope.launchSafe(Dispatchers.Main) {
            component.requestDataAndUpdateView()
        }
    }
}
