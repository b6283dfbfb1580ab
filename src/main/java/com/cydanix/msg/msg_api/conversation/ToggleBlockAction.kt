package com.cydanix.msg.msg_api.conversation

import com.cydanix.msg.msg_common.msg.bean.ConversationBean

/**
 * handles the "block" action: reads currentRelation.is_black to decide between
 * "cancel" / "block" and dispatches the action through conversationPresenter,
 * passing BlockStateCallback as the completion callback.
 */
internal class ToggleBlockAction(private val fragment: ConversationFragment, private val bean: ConversationBean?) : () -> Unit {
    override fun invoke() {
        // A null or false is_black both lead to "block".
        val action = if (fragment.currentRelation?.is_black == true) "cancel" else "block"
        // The target id comes from bean, not fragment.conversation. A missing id is sent as an
        // empty string.
        fragment.conversationPresenter?.sendConversationAction(action, bean?.user?.id ?: "", BlockStateCallback(fragment))
    }
}
