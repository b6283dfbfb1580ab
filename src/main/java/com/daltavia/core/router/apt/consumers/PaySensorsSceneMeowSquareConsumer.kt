/*
 * Forwards "/pay/sensors_scene/square" calls to PayTracker.navigateSquare with the task's required
 * route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.pay.sku.PayTracker
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class PaySensorsSceneMeowSquareConsumer : SchemaPatternConsumer("", "/pay/sensors_scene/square") {
    override fun getPriority(): Int = Int.MAX_VALUE

    /**
     * navigateSquare's return value is passed back as this consumer's result.
     */
    override fun consume(call: RoutingTask<*>) = PayTracker.navigateSquare(call.requireRoute())
}
