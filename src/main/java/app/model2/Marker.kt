package app.model2

import app.event.EventBase

/**
 * 标记类
 */
class Marker : EventBase()
