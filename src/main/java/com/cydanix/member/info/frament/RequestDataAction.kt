/*
 * Reloads the fragment's data, then posts a RefreshEvent to the event bus.
 */
package com.cydanix.member.info.frament

import app.event.EventBusHelper
import events.RefreshEvent

internal class RequestDataAction(private val fragment: MemberInfoFragment) : () -> Unit {
    override fun invoke() {
        fragment.requestData()
        EventBusHelper.post2(RefreshEvent())
    }
}
