package com.cydanix.msg.msg_api.conversation

import app.navigation2.NavigationManager

/**
 * Deletes the current conversation and then pops the navigation back to the root.
 */
internal class DeleteConversationAction(private val fragment: ConversationFragment) : () -> Unit {
    override fun invoke() {
        // A missing conversation id is passed on as an empty string rather than skipping the
        // delete.
        fragment.deleteConversation(fragment.conversation?.id ?: "")
        // Runs right after deleteConversation returns.
        NavigationManager.popToRoot()
    }
}
