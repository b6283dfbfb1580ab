package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.member.api.MemberMineModule
import routing.SchemaPatternConsumer

@Keep
class MemberMineModuleGotoFamilyManageConsumer :
    SchemaPatternConsumer("", "/goto/family/manage") {

    override fun getPriority() = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>) = consumeCall(call)

    /**
     * Opens the info page of the member's own family (none when the member has no family).
     * @see [MemberMineModule.openFamilyInfo]
     */
    private fun consumeCall(call: RoutingTask<*>) {
        MemberMineModule.openFamilyInfo(call.requireRoute())
    }
}
