package com.cydanix.member.info.frament

import app.event.EventBusHelper
import app.model2.Spacer

/**
 * RequestDataAndPostEventAction: reloads the fragment's data and posts a [Spacer] event.
 */
class RequestDataAndPostEventAction(
    private val fragment: NoClickMemberInfoFragment
) : () -> Unit {
    /**
     * Same order as RequestDataAndPostAction, but a new Spacer is posted instead.
     */
    override fun invoke() {
        // reload data
        fragment.requestData()
        // post event
        EventBusHelper.post2(Spacer())
    }
}
