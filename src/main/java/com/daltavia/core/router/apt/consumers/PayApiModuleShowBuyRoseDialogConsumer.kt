/*
 * Maps "/pay/buy_rose_dialog" to BuyRoseRouter.showBuyRoseRecharge, passing the task's required
 * route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.ids.BuyRoseRouter
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class PayApiModuleShowBuyRoseDialogConsumer : SchemaPatternConsumer("", "/pay/buy_rose_dialog") {
    override fun getPriority(): Int = Int.MAX_VALUE

    /**
     * requireRoute is read once per call and passed straight through without checks.
     */
    override fun consume(call: RoutingTask<*>) = BuyRoseRouter.showBuyRoseRecharge(call.requireRoute())
}
