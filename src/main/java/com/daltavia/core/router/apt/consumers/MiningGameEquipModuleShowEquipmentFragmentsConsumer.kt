/*
 * Handles "/show/equipment/fragments/dialog" by passing the task's required route to
 * MiningGameEquipModule.showEquipmentFragments, and reports the largest Int as its priority.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.velneto.game.mining.MiningGameEquipModule
import routing.SchemaPatternConsumer

@Keep
class MiningGameEquipModuleShowEquipmentFragmentsConsumer :
    SchemaPatternConsumer("", "/show/equipment/fragments/dialog") {
    override fun getPriority() = Int.MAX_VALUE

    /**
     * consume gives the caller the Unit that consumeCall returns, so no value comes back from this
     * path.
     */
    override fun consume(call: RoutingTask<*>) = consumeCall(call)

    /**
     * @see [MiningGameEquipModule.showEquipmentFragments]
     */
    private fun consumeCall(call: RoutingTask<*>) {
        MiningGameEquipModule.showEquipmentFragments(call.requireRoute())
    }
}
