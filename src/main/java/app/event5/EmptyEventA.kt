package app.event5

import app.event.EventBase

/**
 * A空事件
 */
class EmptyEventA : EventBase()
