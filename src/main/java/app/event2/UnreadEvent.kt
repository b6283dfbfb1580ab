package app.event2

import app.event.EventBase

/**
 * Description: 未读回复通知事件
 *
 * @param unReadReplyNotification 未读回复通知数量
 */
class UnreadEvent(val unReadReplyNotification: Int) : EventBase()
