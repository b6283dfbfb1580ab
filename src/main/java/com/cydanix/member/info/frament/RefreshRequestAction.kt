package com.cydanix.member.info.frament

import app.event.EventBusHelper
import events.RefreshEvent

internal class RefreshRequestAction(private val fragment: MemberInfoFragment) : () -> Unit {
    override fun invoke() {
        fragment.requestData()
        // The same as RequestDataAction: reload, then tell the page's subscribers (RefreshEvent).
        EventBusHelper.post2(RefreshEvent())
    }
}
