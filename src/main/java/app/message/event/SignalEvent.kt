package app.message.event

import app.event.EventBase

/**
 * 全局消息事件
 */
class SignalEvent:EventBase()
