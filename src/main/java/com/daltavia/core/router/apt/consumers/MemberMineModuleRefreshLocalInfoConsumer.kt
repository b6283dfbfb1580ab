/*
 * Handles the "/refresh/local/info" path by passing the task's required route to
 * MemberMineModule.fetchMemberFromRoute, with the largest Int as its priority.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.member.api.MemberMineModule
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class MemberMineModuleRefreshLocalInfoConsumer :
    SchemaPatternConsumer("", "/refresh/local/info") {
    override fun getPriority() = Int.MAX_VALUE

    /**
     * Returns the Unit from consumeCall, so the routing caller gets no result from the refresh.
     */
    override fun consume(call: RoutingTask<*>) = consumeCall(call)

    /**
     * @see [MemberMineModule.fetchMemberFromRoute]
     */
    private fun consumeCall(call: RoutingTask<*>) {
        MemberMineModule.fetchMemberFromRoute(call.requireRoute())
    }
}
