/*
 * Routes "/live/member/update_playmate" to DranoLorModule.requestPlaymates, passing the task's
 * required route and returning Unit, so callers receive nothing back; priority Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleRequestPlaymatesConsumer : SchemaPatternConsumer("", "/live/member/update_playmate") {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>) {
        DranoLorModule.requestPlaymates(
            call.requireRoute()
        )
    }
}
