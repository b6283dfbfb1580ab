/*
 * Handles "/moment/daily_task" by passing the task's required route to
 * FriendRecommendManager.openDailyTaskWebview, with the largest Int as its priority.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.ids.group2.FriendRecommendManager
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class MomentApiModuleShowDailyTaskDialogConsumer :
    SchemaPatternConsumer("", "/moment/daily_task") {
    override fun getPriority() = Int.MAX_VALUE

    /**
     * Returns the Unit from consumeCall, so the routing caller gets no value back from this path.
     */
    override fun consume(call: RoutingTask<*>) = consumeCall(call)

    /**
     * @see [FriendRecommendManager.openDailyTaskWebview]
     */
    private fun consumeCall(call: RoutingTask<*>) {
        FriendRecommendManager.openDailyTaskWebview(call.requireRoute())
    }
}
