package com.cydanix.member.info.frament

import account.AccountManager
import android.view.View
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.alrivio.core.common.data.member.Member
import router.RouteFactory

internal class CpSpaceClickListener(private val member: Member) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        // Only the current account's own profile opens the CP space; target_id is null when there
        // is no cp member.
        if (AccountManager.currentMemberId() != member.id) return
        RouteFactory.create("/open/dialog/cp/space").withParam("target_id", member.cp?.member?.id)
            .withParam("member_id", member.id)
            .navigate()
    }
}
