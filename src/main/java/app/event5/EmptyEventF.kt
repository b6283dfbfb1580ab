package app.event5

import app.event.EventBase

/**
 * F空事件
 */
class EmptyEventF : EventBase()
