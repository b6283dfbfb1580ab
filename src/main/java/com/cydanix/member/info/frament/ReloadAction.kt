/*
 * Requests the fragment's data again and then posts a Spacer on the event bus; only the posted
 * event differs from RefreshAction.
 */
package com.cydanix.member.info.frament

import app.event.EventBusHelper
import app.model2.Spacer

class ReloadAction(private val fragment: MemberInfoFragmentV2) : () -> Unit {
    override fun invoke() {
        fragment.requestData()
        EventBusHelper.post(Spacer())
    }
}
