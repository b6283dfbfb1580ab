/*
 * Handles "/enter/cp/house" by passing the task's required route to
 * MsgApiModule2.fetchTaskListRoute, with the largest Int as its priority.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.msgapi.MsgApiModule2
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class MsgApiModuleEnterCpHouseConsumer :
    SchemaPatternConsumer("", "/enter/cp/house") {
    override fun getPriority() = Int.MAX_VALUE

    /**
     * Returns the Unit from consumeCall, so the routing caller gets no value.
     */
    override fun consume(call: RoutingTask<*>) = consumeCall(call)

    /**
     * @see [MsgApiModule2.fetchTaskListRoute]
     */
    private fun consumeCall(call: RoutingTask<*>) {
        MsgApiModule2.fetchTaskListRoute(call.requireRoute())
    }
}
