/*
 * Maps "/close/pay/dialog" to BuyRoseRouter.openBuyRoseAction, forwarding the task's required
 * route and returning that call's result.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.ids.BuyRoseRouter
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

/**
 * Keep stops code shrinking from removing this class.
 */
@Keep
class PayApiModuleCloseH5PayDialogConsumer : SchemaPatternConsumer("", "/close/pay/dialog") {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>) = BuyRoseRouter.openBuyRoseAction(call.requireRoute())
}
