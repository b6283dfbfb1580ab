/*
 * Matches "/page/my/equip" with an empty first pattern argument and reports Int.MAX_VALUE as
 * priority. Consume delegates to consumeCall, which passes the task's required route unchanged to
 * MemberMineModule.openMyEquip.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.member.api.MemberMineModule
import routing.SchemaPatternConsumer

@Keep
class MemberMineModuleOpenMyEquipConsumer :
    SchemaPatternConsumer("", "/page/my/equip") {

    override fun getPriority() = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>) = consumeCall(call)

    /**
     * Opens the member's equipment page in the web view.
     * @see [MemberMineModule.openMyEquip]
     */
    private fun consumeCall(call: RoutingTask<*>) {
        MemberMineModule.openMyEquip(call.requireRoute())
    }
}
