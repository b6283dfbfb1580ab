/*
 * Event carrying a room uid, which may be null.
 */
package events

import app.event.EventBase

class RoomUidEvent(
    var uid: String?
) : EventBase()
