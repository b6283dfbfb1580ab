/*
 * Handles "/mentor/main" by opening the mentor page through MentorRouter.instance with the task's
 * required route, and reports the largest Int as its priority.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import config.mentor.MentorRouter
import routing.SchemaPatternConsumer

@Keep
class MentorModuleShowRankListConsumer :
    SchemaPatternConsumer("", "/mentor/main") {
    override fun getPriority() = Int.MAX_VALUE

    /**
     * Returns the Unit from consumeCall to the routing caller.
     */
    override fun consume(call: RoutingTask<*>) = consumeCall(call)

    /**
     * @see [MentorRouter.openMentorPage]
     */
    private fun consumeCall(call: RoutingTask<*>) {
        MentorRouter.instance.openMentorPage(call.requireRoute())
    }
}
