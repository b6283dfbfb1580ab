/*
 * Maps "/get/huawei/products" to BuyRoseRouter.sendPayCallbackA with the task's required route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.ids.BuyRoseRouter
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class PayApiModuleGetHuaWeiProductsConsumer : SchemaPatternConsumer("", "/get/huawei/products") {
    override fun getPriority(): Int = Int.MAX_VALUE

    /**
     * The return type is inferred from sendPayCallbackA, so changing that method's result type
     * changes this override's too.
     */
    override fun consume(call: RoutingTask<*>) = BuyRoseRouter.sendPayCallbackA(call.requireRoute())
}
