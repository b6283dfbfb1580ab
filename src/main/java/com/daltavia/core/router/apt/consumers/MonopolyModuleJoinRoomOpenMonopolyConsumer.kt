package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import monopoly.MonopolyModule
import routing.SchemaPatternConsumer

@Keep
class MonopolyModuleJoinRoomOpenMonopolyConsumer :
    SchemaPatternConsumer("", "/monopoly/room/open") {
    override fun getPriority() = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>) = consumeCall(call)

    /**
     * @see [MonopolyModule.joinRoomOpenMonopoly]
     */
    private fun consumeCall(call: RoutingTask<*>) {
        // Joining the room and opening Monopoly go through MonopolyModule, and
        // consume returns Unit to the routing caller.
        MonopolyModule.joinRoomOpenMonopoly(call.requireRoute())
    }
}
