/*
 * Handles "/moment/recommendClass" by returning FragmentRouter.recommendMomentFragment for the
 * task's required route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import app.router.FragmentRouter
import routing.SchemaPatternConsumer

@Keep
class MomentRouteGetRecommendClassConsumer :
    SchemaPatternConsumer("", "/moment/recommendClass") {
    override fun getPriority() = Int.MAX_VALUE

    /**
     * The result is typed Any? and goes straight back, so callers must allow for null.
     */
    override fun consume(call: RoutingTask<*>): Any? =
        FragmentRouter.recommendMomentFragment(call.requireRoute())
}
