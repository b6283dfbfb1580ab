package com.velneto.game.mining.component

import Ps.f0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.alrivio.core.common.kotlin_ext.launchSafe
import kotlinx.coroutines.flow.FlowCollector

class RefreshMiningInfoCollector<T>(private val msgType: String, private val lifecycle: Lifecycle, private val component: MiningGameRootComponent) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        buildString {
            append("msgType=${msgType},msg=${value}")
        }
        // Launched rather than awaited, so emit returns at once. The refresh is cancelled with the
        // lifecycle's scope.
        lifecycle.coroutineScope.launchSafe(f0_2.c()) {
            component.requestDataAndUpdateView()
        }
    }
}
