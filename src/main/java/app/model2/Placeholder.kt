package app.model2

import app.event.EventBase

/**
 * 占位符类
 */
class Placeholder : EventBase()
