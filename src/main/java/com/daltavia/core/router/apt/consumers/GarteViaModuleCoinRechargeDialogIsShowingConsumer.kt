/*
 * Answers "/coin/recharge/dlg_is/showing" with GarteViaModule2.isCoinRechargeDialogShowing's
 * Boolean, while the "/coin/recharge/is/showing" consumer asks isAnyRechargeDialogShowing instead.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import `in`.GarteViaModule2
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class GarteViaModuleCoinRechargeDialogIsShowingConsumer() : SchemaPatternConsumer(
    "",
    "/coin/recharge/dlg_is/showing"
) {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>): Boolean =
        GarteViaModule2.isCoinRechargeDialogShowing(call.requireRoute())
}
