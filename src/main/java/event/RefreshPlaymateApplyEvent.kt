package event

import app.event.EventBase

/**
 * Asks the Playmates page to fetch its received playmate requests again. Has no fields.
 */
class RefreshPlaymateApplyEvent : EventBase()
