package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.member.api.MemberMineModule
import routing.SchemaPatternConsumer

@Keep
class MemberMineModuleOpenGuideWithdrawConsumer :
    SchemaPatternConsumer("", "/open/guide/withdraw") {

    override fun getPriority() = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>) = consumeCall(call)

    /**
     * Opens the withdraw guide page unless a web page is already showing.
     * @see [MemberMineModule.openGuideWithdraw]
     */
    private fun consumeCall(call: RoutingTask<*>) {
        MemberMineModule.openGuideWithdraw(call.requireRoute())
    }
}
