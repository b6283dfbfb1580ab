package app.event7

import app.event.EventBase

/**
 * Asks to open the page of the member with this id.
 */
class MemberEvent(val memberId: String?) : EventBase()
