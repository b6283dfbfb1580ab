/*
 * Event carrying a non-null message id that can be reassigned later.
 */
package app.msg.event

import app.event.EventBase

class MsgIdEvent(var msgId: String) : EventBase()
