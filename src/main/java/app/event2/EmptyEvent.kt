package app.event2

import app.event.EventBase

/**
 * Description: 空事件
 */
class EmptyEvent : EventBase()
