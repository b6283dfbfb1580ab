package chat.event

import app.event.EventBase

/**
 * 迷你房的模式事件
 */
class MiniModeEvent(
    var mini: Boolean
) : EventBase()
