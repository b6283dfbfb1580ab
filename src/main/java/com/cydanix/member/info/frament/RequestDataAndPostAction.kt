package com.cydanix.member.info.frament

import app.event.EventBusHelper
import event.DataRefreshEvent

/**
 * RequestDataAndPostAction: reloads the fragment's data and posts a [DataRefreshEvent].
 */
class RequestDataAndPostAction(
    private val fragment: NoClickMemberInfoFragment
) : () -> Unit {
    /**
     * requestData is called first, then a new DataRefreshEvent is posted on every call.
     */
    override fun invoke() {
        // reload data
        fragment.requestData()
        // post event
        EventBusHelper.post2(DataRefreshEvent())
    }
}
