package app.model2

import app.event.EventBase

/**
 * 空白类
 */
class Blank : EventBase()
