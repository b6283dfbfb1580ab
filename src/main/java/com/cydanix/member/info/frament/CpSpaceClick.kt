/*
 * Click handler that opens the cp space dialog for a pair of users and orders the two ids by
 * whether the first user is the signed-in account.
 */
package com.cydanix.member.info.frament

import android.view.View
import app.auth5.AuthManager
import com.alrivio.core.common.data.ralrirel.RalrirelFriendBean
import app.router2.Router

class CpSpaceClick(private val user: RalrirelFriendBean.User?, private val partner: RalrirelFriendBean.User?) : (View) -> Unit {
    override fun invoke(it: View) {
        var memberId = user?.id
        var targetId = partner?.id
        // Trace: if the user is the signed-in account A and the partner is B, the route gets
        // member_id A and target_id B; if the user is C and the partner is D, neither being signed
        // in, it gets member_id D and target_id C.
        if (memberId == AuthManager.getUserId()) {
            memberId = partner?.id
            targetId = user?.id
        }

        Router.route("/open/dialog/cp/space")
            .addParameter("member_id", targetId)
            .addParameter("target_id", memberId)
            .build()
    }
}
