/*
 * Routes calls on "/sensor/conversation/bind/relation" to MsgApiModule2.acceptBindRelationship,
 * passing the route obtained from requireRoute.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.msgapi.MsgApiModule2
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class MsgApiModuleSensorBindRelationConsumer : SchemaPatternConsumer("", "/sensor/conversation/bind/relation") {
    /**
     * Int.MAX_VALUE is the largest value an Int priority can take.
     */
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>) = MsgApiModule2.acceptBindRelationship(call.requireRoute())
}
