package app.message.event

import app.event.EventBase

/**
 * 占位事件
 */
class PlaceholderEvent: EventBase()
