package app.event5

import app.event.EventBase

/**
 * C空事件
 */
class EmptyEventC : EventBase()
