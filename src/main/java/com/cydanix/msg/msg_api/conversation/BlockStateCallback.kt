package com.cydanix.msg.msg_api.conversation

import app.event.EventBusHelper
import events.RefreshEvent

/**
 * handles the block-state callback: caches the result on currentRelation and posts a
 * RefreshEvent.
 */
internal class BlockStateCallback(private val fragment: ConversationFragment) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        onBlockResult(it)
    }

    fun onBlockResult(it: Boolean?) {
        // A null result is stored as is. With no currentRelation nothing is stored, but the event
        // still posts.
        fragment.currentRelation?.is_black = it
        EventBusHelper.post2(RefreshEvent())
    }
}
