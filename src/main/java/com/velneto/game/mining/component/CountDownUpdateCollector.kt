/*
 * Pushes each countdown tick's remaining value to the root component's view, skipping the update
 * when no view is attached.
 */
package com.velneto.game.mining.component

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import event.MiningEvents

class CountDownUpdateCollector(
    private val scope: CoroutineScope,
    private val component: MiningGameRootComponent
) : FlowCollector<MiningEvents.CountDownTick> {
    override suspend fun emit(value: MiningEvents.CountDownTick) {
        // runCatching swallows any exception from the view update, so one failed tick does not end
        // the collection.
        scope.runCatching {
            component.view?.apply {
                updateCountDown(scope, value.remaining())
            }
        }
    }
}
