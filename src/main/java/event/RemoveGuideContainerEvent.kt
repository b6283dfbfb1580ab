package event

import app.event.EventBase

/**
 * Asks the room to remove the container of a finished room guide. Has no fields.
 */
class RemoveGuideContainerEvent : EventBase()
