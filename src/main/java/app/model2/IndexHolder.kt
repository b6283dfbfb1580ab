package app.model2

import app.event.EventBase

/**
 * 索引容器
 */
class IndexHolder(val index: Int?) : EventBase()
