package com.cydanix.member.info.frament

import app.event.EventBusHelper
import events.RefreshEvent

/**
 * RequestDataAndPostAction: reloads the fragment's data and posts a [RefreshEvent].
 */
class RequestDataAndPostAction(
    private val fragment: NoClickMemberInfoFragment
) : () -> Unit {
    /**
     * requestData is called first, then a new RefreshEvent is posted on every call.
     */
    override fun invoke() {
        // reload data
        fragment.requestData()
        // post event
        EventBusHelper.post2(RefreshEvent())
    }
}
