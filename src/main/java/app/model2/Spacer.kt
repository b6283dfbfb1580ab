package app.model2

import app.event.EventBase

/**
 * 间隔类
 */
class Spacer : EventBase()
