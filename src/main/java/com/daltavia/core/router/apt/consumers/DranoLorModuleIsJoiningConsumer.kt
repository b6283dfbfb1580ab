package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleIsJoiningConsumer : SchemaPatternConsumer("", "/is/joining") {
    override fun getPriority(): Int = Int.MAX_VALUE

    /**
     * The whole route is handed to DranoLorModule.isJoining; no parameter is read or checked
     * here.
     */
    override fun consume(call: RoutingTask<*>): Boolean {
        return DranoLorModule.isJoining(
            call.requireRoute()
        )
    }
}
