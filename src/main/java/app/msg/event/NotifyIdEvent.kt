/*
 * Event carrying a non-null notifyId string that can be reassigned later.
 */
package app.msg.event

import app.event.EventBase

class NotifyIdEvent(var notifyId: String) : EventBase()
