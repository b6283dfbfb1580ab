/*
 * Matches "/goto/invite/friend/dialog" with an empty first pattern argument and reports
 * Int.MAX_VALUE as priority. Consume delegates to consumeCall, which passes the task's required
 * route unchanged to MemberMineModule.openInviteFriendDialog.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.member.api.MemberMineModule
import routing.SchemaPatternConsumer

@Keep
class MemberMineModuleGotoInviteFriendDialogConsumer :
    SchemaPatternConsumer("", "/goto/invite/friend/dialog") {

    override fun getPriority() = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>) = consumeCall(call)

    /**
     * Opens the invite-friend page in a full-screen web dialog.
     * @see [MemberMineModule.openInviteFriendDialog]
     */
    private fun consumeCall(call: RoutingTask<*>) {
        MemberMineModule.openInviteFriendDialog(call.requireRoute())
    }
}
