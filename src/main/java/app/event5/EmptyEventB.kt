package app.event5

import app.event.EventBase

/**
 * B空事件
 */
class EmptyEventB : EventBase()
