/*
 * Handles "/moment/commentClass" by returning FragmentRouter.momentCommentFragment for the task's
 * required route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import app.router.FragmentRouter
import routing.SchemaPatternConsumer

@Keep
class MomentRouteGetCommentClassConsumer :
    SchemaPatternConsumer("", "/moment/commentClass") {
    override fun getPriority() = Int.MAX_VALUE

    /**
     * The result is typed Any? and goes straight back to the routing caller, so callers must allow
     * for null.
     */
    override fun consume(call: RoutingTask<*>): Any? =
        FragmentRouter.momentCommentFragment(call.requireRoute())
}
