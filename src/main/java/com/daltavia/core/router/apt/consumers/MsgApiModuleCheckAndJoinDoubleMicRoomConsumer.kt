/*
 * Handles "/chat/join_double_mic_room" by passing the task's required route to
 * MsgApiModule2.joinLiveRoomRoute, with the largest Int as its priority.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.msgapi.MsgApiModule2
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class MsgApiModuleCheckAndJoinDoubleMicRoomConsumer :
    SchemaPatternConsumer("", "/chat/join_double_mic_room") {
    override fun getPriority() = Int.MAX_VALUE

    /**
     * Returns the Unit from consumeCall, so the routing caller gets no value.
     */
    override fun consume(call: RoutingTask<*>) = consumeCall(call)

    /**
     * @see [MsgApiModule2.joinLiveRoomRoute]
     */
    private fun consumeCall(call: RoutingTask<*>) {
        MsgApiModule2.joinLiveRoomRoute(call.requireRoute())
    }
}
