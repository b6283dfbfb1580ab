/*
 * Handles "/moment/check_compose_dialog" by passing the task's required route to
 * FriendRecommendManager.checkDailySystemRecommendCloseFriend, with the largest Int as its
 * priority.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.ids.group2.FriendRecommendManager
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class MomentApiModuleCheckSystemDailyAndUnlockConsumer :
    SchemaPatternConsumer("", "/moment/check_compose_dialog") {
    override fun getPriority() = Int.MAX_VALUE

    /**
     * Returns the Unit from consumeCall, so no outcome of the check is passed back to the routing
     * caller.
     */
    override fun consume(call: RoutingTask<*>) = consumeCall(call)

    /**
     * @see [FriendRecommendManager.checkDailySystemRecommendCloseFriend]
     */
    private fun consumeCall(call: RoutingTask<*>) {
        FriendRecommendManager.checkDailySystemRecommendCloseFriend(call.requireRoute())
    }
}
