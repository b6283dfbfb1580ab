package app.msg.event

import app.event.EventBase

/**
 * Posted once a new conversation was created on the server (ChatPresenter.createConversation).
 */
class ConversationCreatedEvent : EventBase()
