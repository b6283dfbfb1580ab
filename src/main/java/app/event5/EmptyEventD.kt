package app.event5

import app.event.EventBase

/**
 * D空事件
 */
class EmptyEventD : EventBase()
