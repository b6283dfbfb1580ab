package events

import app.event.EventBase

/**
 * The friend apply lists should be loaded again. Has no fields.
 */
class RefreshApplyListEvent : EventBase()
