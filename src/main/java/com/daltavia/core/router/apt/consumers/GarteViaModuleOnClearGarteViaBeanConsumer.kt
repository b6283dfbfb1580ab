/*
 * Handles "/clear/first/recharge/bean" by passing the task's route to GarteViaModule2.clearPending
 * and returning Unit, so callers get no value, at priority Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import `in`.GarteViaModule2
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class GarteViaModuleOnClearGarteViaBeanConsumer() : SchemaPatternConsumer(
    "",
    "/clear/first/recharge/bean"
) {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>) {
        GarteViaModule2.clearPending(call.requireRoute())
    }
}
