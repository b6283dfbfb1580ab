package app.event7

import app.event.EventBase

/**
 * Emitted when the member's skills changed, so skill views refresh.
 */
class SkillEvent : EventBase()
