package app.model2

import app.event.EventBase

/**
 * 标签类
 */
class Tag2 : EventBase()
