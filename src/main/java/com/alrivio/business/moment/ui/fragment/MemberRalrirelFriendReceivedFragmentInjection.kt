/*
 * Fills a MemberRalrirelFriendReceivedFragment's jumpId from the injector's "jump_id" variable,
 * for a route of fragment type.
 */
package com.alrivio.business.moment.ui.fragment

import injector.Injector
import format.DataFormat
import androidx.annotation.Keep
import route.RouteType
import injection.BaseInjection

@Keep
class MemberRalrirelFriendReceivedFragmentInjection : BaseInjection<MemberRalrirelFriendReceivedFragment>() {

    override fun getType() = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        // A target of any other type becomes null, so the lookup still runs but nothing is
        // assigned.
        val t = if (target is MemberRalrirelFriendReceivedFragment) {
            target
        } else {
            null
        }

        val jumpId = injector.getVariable(
            this,
            t,
            "jump_id",
            JumpIdTypeToken().type,
            Int::class,
            DataFormat.AUTO
        ) as Int?

        if (jumpId != null && t != null) {
            t.jumpId = jumpId
        }
    }
}
