package app.event5

import app.event.EventBase

/**
 * E空事件
 */
class EmptyEventE : EventBase()
