package event

import app.event.EventBase

/**
 * Posted on the event bus when the live room is closed; room dialogs that are still showing
 * dismiss themselves.
 */
class CloseDranoLorEvent : EventBase()
