package com.velneto.game.mining.component

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.game.mining.bean.MiningGameHarvestBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.delay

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
        lifecycle.coroutineScope.launchSafe(Dispatchers.Main) {
            component.butlerComponent.autoClaimSocket(data)
        }
    }

    override suspend fun emit(value: MiningGameHarvestBean?) {
        emitHarvest(value)
    }
}

/**
 * The same harvest handling for a Result of the claim (the class of this name in the other piece).
 */
internal class HarvestResultCollector(
    private val component: MiningGameRootComponent,
) : FlowCollector<Result<MiningGameHarvestBean>> {

    override suspend fun emit(value: Result<MiningGameHarvestBean>) {
        // Failed harvests are ignored; successful ones are shown after a short pause.
        if (!value.isSuccess) return
        delay(500)
        // A null view skips the pre-claim hook, but onClaimSuccess still runs.
        component.view?.onClickClaimBefore()
        // Never null here, since failures returned early.
        component.onClaimSuccess(value.getOrNull())
    }
}
