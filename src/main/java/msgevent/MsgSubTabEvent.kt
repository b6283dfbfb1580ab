package msgevent

import app.event.EventBase

/** Posted by the home screen after it switched to its tab: the page shows its sub-tab [subTab]. */
class MsgSubTabEvent(val subTab: Int) : EventBase()
