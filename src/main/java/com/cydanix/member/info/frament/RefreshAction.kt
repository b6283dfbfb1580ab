/*
 * Requests the fragment's data again and then posts a RefreshEvent on the event bus for other
 * subscribers.
 */
package com.cydanix.member.info.frament

import app.event.EventBusHelper
import events.RefreshEvent

class RefreshAction(private val fragment: MemberInfoFragmentV2) : () -> Unit {
    override fun invoke() {
        fragment.requestData()
        EventBusHelper.post(RefreshEvent())
    }
}
