/*
 * Fills the mutual-click analytics event with page msg_detail, element 1v1_call, success when an
 * invite bean exists, and the target member id or an empty string.
 */
package com.cydanix.msg.msg_api.conversation

import com.cydanix.msg.msg_common.msg.bean.BothAudioInviteBean
import statistics.BaseEvent

class MutualClickSensorAction(private val bean: BothAudioInviteBean?, private val fragment: ConversationFragment) : (BaseEvent) -> Unit {
    override fun invoke(it: BaseEvent) {
        it.put("title","msg_detail")
        it.put("element_content","1v1_call")
        it.put("mutual_click_is_success",bean != null)
        it.put("attachment_id", fragment.targetMember?.id ?: "")
    }
}
