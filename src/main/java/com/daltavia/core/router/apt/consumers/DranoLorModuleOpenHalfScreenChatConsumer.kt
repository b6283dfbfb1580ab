/*
 * Handles "/half/screen/chat" by calling DranoLorModule.openHalfScreenChat with the required route
 * and returning Unit, with nothing passed back; its priority is Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleOpenHalfScreenChatConsumer : SchemaPatternConsumer("", "/half/screen/chat") {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>) {
        DranoLorModule.openHalfScreenChat(
            call.requireRoute()
        )
    }
}
