/*
 * Callback that refreshes the fragment's relation card, passing true for both flags.
 */
package com.cydanix.msg.msg_api.conversation

class RelationCardRefresher(private val fragment: ConversationFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.refreshRelationCard(true, true)
    }
}
