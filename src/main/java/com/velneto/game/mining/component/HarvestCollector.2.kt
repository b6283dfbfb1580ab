package com.velneto.game.mining.component

import Ps.f0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.game.mining.bean.MiningGameHarvestBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * Null harvest values are forwarded to onHarvest unchanged.
 */
class HarvestCollector(
    private val lifecycle: Lifecycle,
    private val msgType: String,
    private val component: MiningGameRootComponent,
) : FlowCollector<MiningGameHarvestBean?> {
    /**
     * Returns without waiting for the handler. The launch is tied to the lifecycle scope and is
     * cancelled with it.
     */
    suspend fun emitHarvest(data: MiningGameHarvestBean?) {
        lifecycle.coroutineScope.launchSafe(f0_2.c()) {
            component.getButlerComponent().onHarvest(data)
        }
    }

    override suspend fun emit(value: MiningGameHarvestBean?) {
        emitHarvest(value)
    }
}
