package app.data

import app.event.EventBase

/** 会话事件 */
class ConversationRef(
    var conversationId: String? = null
) : EventBase()
