/*
 * Handles "/member/member_detail" by passing the task's required route to
 * FriendRecommendManager.openMomentDetail, with the largest Int as its priority.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.ids.group2.FriendRecommendManager
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class MomentApiModuleGotoPhoneAuthenticationConsumer :
    SchemaPatternConsumer("", "/member/member_detail") {
    override fun getPriority() = Int.MAX_VALUE

    /**
     * Returns the Unit from consumeCall, so the routing caller gets no value.
     */
    override fun consume(call: RoutingTask<*>) = consumeCall(call)

    /**
     * @see [FriendRecommendManager.openMomentDetail]
     */
    private fun consumeCall(call: RoutingTask<*>) {
        FriendRecommendManager.openMomentDetail(call.requireRoute())
    }
}
