/*
 * Forwards "/pay/sensors_scene/my_home" calls to PayTracker.navigateMyHome with the task's
 * required route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.pay.sku.PayTracker
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class PaySensorsSceneMeowMyHomeConsumer : SchemaPatternConsumer("", "/pay/sensors_scene/my_home") {
    /**
     * Int.MAX_VALUE is reported for every call, regardless of the route.
     */
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>) = PayTracker.navigateMyHome(call.requireRoute())
}
