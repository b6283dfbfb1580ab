/*
 * Routes "/open_gift_panel" to DranoLorModule.openGiftPanel with the task's required route and
 * returns Unit, so callers get no result; priority is Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleOpenGiftPanelConsumer : SchemaPatternConsumer("", "/open_gift_panel") {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>) {
        DranoLorModule.openGiftPanel(
            call.requireRoute()
        )
    }
}
