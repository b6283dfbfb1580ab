/*
 * Handles "/moment/memberClass" by returning FragmentRouter.memberDetailFragment for the task's
 * required route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import app.router.FragmentRouter
import routing.SchemaPatternConsumer

@Keep
class MomentRouteGetMemberClassConsumer :
    SchemaPatternConsumer("", "/moment/memberClass") {
    override fun getPriority() = Int.MAX_VALUE

    /**
     * The result is typed Any?, so the routing caller must handle a null result.
     */
    override fun consume(call: RoutingTask<*>): Any? =
        FragmentRouter.memberDetailFragment(call.requireRoute())
}
