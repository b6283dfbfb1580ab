/*
 * Debounced click handler that opens the cp space dialog route for a member, passing the cp
 * partner's id as the target.
 */
package com.cydanix.member.info.frament

import app.router2.Router
import account.AccountManager
import android.view.View
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.alrivio.core.common.data.member.Member

internal class CpSpaceClickListener(private val member: Member) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        // Acts only on the logged-in member's own page; taps on anyone else's page do nothing.
        if (AccountManager.currentMemberId() != member.id) return
        // target_id is passed as null when the member has no cp.
        Router.route("/open/dialog/cp/space").addParameter("target_id", member.cp?.member?.id)
            .addParameter("member_id", member.id)
            .build()
    }
}
