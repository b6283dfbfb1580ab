/*
 * Forwards "/pay/sensors_scene/store" calls to PayTracker.navigateStore with the task's required
 * route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.pay.sku.PayTracker
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

/**
 * Keep stops code shrinking from removing this class.
 */
@Keep
class PaySensorsSceneMeowStoreConsumer : SchemaPatternConsumer("", "/pay/sensors_scene/store") {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>) = PayTracker.navigateStore(call.requireRoute())
}
