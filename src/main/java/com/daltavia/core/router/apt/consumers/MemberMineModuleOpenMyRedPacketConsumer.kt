/*
 * Handles the "/page/my/red_packet" path by handing the task's required route to
 * MemberMineModule.openMyRedPacket, and reports the largest Int as its priority.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.member.api.MemberMineModule
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class MemberMineModuleOpenMyRedPacketConsumer :
    SchemaPatternConsumer("", "/page/my/red_packet") {
    override fun getPriority() = Int.MAX_VALUE

    /**
     * Returns the Unit from consumeCall, so the routing caller gets no value back.
     */
    override fun consume(call: RoutingTask<*>) = consumeCall(call)

    /**
     * @see [MemberMineModule.openMyRedPacket]
     */
    private fun consumeCall(call: RoutingTask<*>) {
        MemberMineModule.openMyRedPacket(call.requireRoute())
    }
}
