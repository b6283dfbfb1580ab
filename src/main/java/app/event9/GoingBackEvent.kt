package app.event9

import statistics.BaseEvent

/**
 * 返回操作事件
 */

class GoingBackEvent : BaseEvent("goingback")
