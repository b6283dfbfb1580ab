/*
 * Answers "/coin/recharge/is/showing" with GarteViaModule2.isAnyRechargeDialogShowing's Boolean
 * for the task's route, a different method from the one behind "/coin/recharge/dlg_is/showing".
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import `in`.GarteViaModule2
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class GarteViaModuleCoinRechargeIsShowingConsumer() : SchemaPatternConsumer(
    "",
    "/coin/recharge/is/showing"
) {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>): Boolean = GarteViaModule2
        .isAnyRechargeDialogShowing(call.requireRoute())
}
