/*
 * Listens for socket messages named NotifyAutoHarvestMining and feeds each parsed item from a
 * HarvestFlow to a HarvestCollector tied to the lifecycle and component.
 */
package com.velneto.game.mining.component

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import com.alrivio.core.wss.wssflow.WssMessageManager

class AutoHarvestSubscriber(
    private val lifecycle: Lifecycle,
    private val component: MiningGameComponent
) {
    suspend operator fun invoke() {
        val key = WssMessageManager.getMessageKey("NotifyAutoHarvestMining")
        val messageFlow = WssMessageManager.getMessageFlow("NotifyAutoHarvestMining")
        // flowOn moves only the upstream message flow and HarvestFlow work to the default
        // dispatcher; the collector still runs in the caller's context.
        val flow = HarvestFlow(messageFlow, NotifyAutoHarvestTypeToken().type, key)
            .flowOn(Dispatchers.Default)
        flow.collect(HarvestCollector("NotifyAutoHarvestMining", lifecycle, component))
    }
}
