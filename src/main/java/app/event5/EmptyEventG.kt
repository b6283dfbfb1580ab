package app.event5

import app.event.EventBase

/**
 * G空事件
 */
class EmptyEventG : EventBase()
