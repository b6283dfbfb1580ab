package com.cydanix.member.info.frament

import bus.EventBus
import reload.MemberReloadEvent

internal class RefreshRequestAction(private val fragment: MemberInfoFragment) : () -> Unit {
    override fun invoke() {
        fragment.requestData()
        // Matches RequestDataAction except that this posts MemberReloadEvent instead of
        // MemberRefreshEvent.
        EventBus.post(MemberReloadEvent())
    }
}
