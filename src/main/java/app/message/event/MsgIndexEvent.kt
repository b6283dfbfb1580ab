package app.message.event

import app.event.EventBase

/**
 * 消息索引事件
 */
class MsgIndexEvent(val index: Int) : EventBase()
