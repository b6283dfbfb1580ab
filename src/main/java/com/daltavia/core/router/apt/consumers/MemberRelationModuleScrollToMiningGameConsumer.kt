/*
 * Handles "/playmate/scroll/to/mining/game" by forwarding the task's required route to
 * FriendLivePresenter.scrollToMiningGame, with the largest Int as its priority.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import relation.FriendLivePresenter
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class MemberRelationModuleScrollToMiningGameConsumer :
    SchemaPatternConsumer("", "/playmate/scroll/to/mining/game") {
    override fun getPriority() = Int.MAX_VALUE

    /**
     * Unlike the consumers that return Unit, this passes the presenter's Boolean straight back to
     * the routing caller.
     */
    override fun consume(call: RoutingTask<*>): Boolean {
        return FriendLivePresenter.scrollToMiningGame(call.requireRoute())
    }
}
