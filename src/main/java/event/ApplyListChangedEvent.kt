package event

import app.event.EventBase

/**
 * The room's mic/playmate apply list changed; views showing it reload. Has no fields.
 */
class ApplyListChangedEvent : EventBase()
