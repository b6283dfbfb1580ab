/*
 * Handles the "/images/preview" path by giving the task's required route to
 * MemberMineModule.showBigImages, with the largest Int as its priority.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.member.api.MemberMineModule
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class MemberMineModuleShowBigImagesConsumer :
    SchemaPatternConsumer("", "/images/preview") {
    override fun getPriority() = Int.MAX_VALUE

    /**
     * Returns the Unit from consumeCall, so nothing comes back to the routing caller.
     */
    override fun consume(call: RoutingTask<*>) = consumeCall(call)

    /**
     * @see [MemberMineModule.showBigImages]
     */
    private fun consumeCall(call: RoutingTask<*>) {
        MemberMineModule.showBigImages(call.requireRoute())
    }
}
