package homeevent

import app.event.EventBase

/** Posted by the home screen after it switched to its tab: the page shows its sub-tab [subTab]. */
class RoomSubTabEvent(val subTab: Int) : EventBase()
