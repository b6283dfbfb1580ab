/*
 * Handles the path "/page/show/top/up/recharge" by passing the task's required route to
 * GarteViaRouter.showTopUpRecharge and returning nothing.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import gartevia.GarteViaRouter
import routing.SchemaPatternConsumer
import app.route2.RoutingTask

@Keep
class GarteViaModuleRouterShowTopUpRechargeConsumer : SchemaPatternConsumer("", "/page/show/top/up/recharge") {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>) {
        GarteViaRouter.showTopUpRecharge(call.requireRoute())
    }
}
