/*
 * Forwards "/pay/sensors_scene/card_page" calls to PayTracker.navigateCardPage with the task's
 * required route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.pay.sku.PayTracker
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class PaySensorsSceneMeowCardPageConsumer : SchemaPatternConsumer("", "/pay/sensors_scene/card_page") {
    override fun getPriority(): Int = Int.MAX_VALUE

    /**
     * The route is passed unchecked, so PayTracker gets whatever requireRoute yields.
     */
    override fun consume(call: RoutingTask<*>) = PayTracker.navigateCardPage(call.requireRoute())
}
