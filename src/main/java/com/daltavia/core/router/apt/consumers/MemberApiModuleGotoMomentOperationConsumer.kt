package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import app.router2.Router
import app.text.isNullish
import routing.SchemaPatternConsumer

/**
 * "/member/moment_operation" with "member_id": opens that member's moments list, as the profile
 * page's moments row does (no publish button, not the member-detail style).
 */
@Keep
class MemberApiModuleGotoMomentOperationConsumer :
    SchemaPatternConsumer("", "/member/moment_operation") {

    override fun getPriority() = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>) = consumeCall(call)

    private fun consumeCall(call: RoutingTask<*>) {
        val memberId = call.requireRoute().getString("member_id")
        if (memberId == null || memberId.isNullish()) {
            return
        }
        Router.route("/moment/moment_fragment")
            .addParameter("target_id", memberId)
            .addParameter("create_momentbtn_visible", false)
            .addParameter("member_detail_moment", false)
            .build()
    }
}
