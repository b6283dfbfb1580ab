/*
 * Refresh event with no data; the class itself is the signal.
 */
package chat.event

import app.event.EventBase

class RefreshEvent : EventBase()
