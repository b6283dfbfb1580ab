/*
 * Sends "/huawei/start/pay" calls to BuyRoseRouter.handleProductPurchaseAlt, not
 * handleProductPurchase, with the task's required route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.ids.BuyRoseRouter
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class PayApiModulePayByHuaWeiPayConsumer : SchemaPatternConsumer("", "/huawei/start/pay") {
    override fun getPriority(): Int = Int.MAX_VALUE

    /**
     * The delegate's result, whose type becomes this override's inferred return type, goes back
     * unchanged.
     */
    override fun consume(call: RoutingTask<*>)
        = BuyRoseRouter.handleProductPurchaseAlt(call.requireRoute())
}
