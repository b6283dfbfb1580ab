/*
 * Matches "/goto/invite/friend" with an empty first pattern argument and reports Int.MAX_VALUE as
 * priority. Consume delegates to consumeCall, which passes the task's required route unchanged to
 * MemberMineModule.openInviteFriend.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.member.api.MemberMineModule
import routing.SchemaPatternConsumer

@Keep
class MemberMineModuleGotoInviteFriendConsumer :
    SchemaPatternConsumer("", "/goto/invite/friend") {

    override fun getPriority() = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>) = consumeCall(call)

    /**
     * Opens the invite-friend page in the web view.
     * @see [MemberMineModule.openInviteFriend]
     */
    private fun consumeCall(call: RoutingTask<*>) {
        MemberMineModule.openInviteFriend(call.requireRoute())
    }
}
