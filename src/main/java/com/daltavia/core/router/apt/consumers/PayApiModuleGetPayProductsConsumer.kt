package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.ids.BuyRoseRouter
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class PayApiModuleGetPayProductsConsumer : SchemaPatternConsumer("", "/get/google/products") {
    override fun getPriority(): Int = Int.MAX_VALUE

    /**
     * Whatever sendPayCallbackB returns goes back to the routing caller as this call's result.
     */
    override fun consume(call: RoutingTask<*>) = BuyRoseRouter.sendPayCallbackB(call.requireRoute())
}
