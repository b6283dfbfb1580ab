package com.cydanix.member.info.frament

import bus.EventBus
import refresh.MemberRefreshEvent

internal class RequestDataAction(private val fragment: MemberInfoFragment) : () -> Unit {
    override fun invoke() {
        fragment.requestData()
        // Posted only after requestData returns, so listeners observe the event after the request
        // call.
        EventBus.post(MemberRefreshEvent())
    }
}
