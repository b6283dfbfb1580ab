package app.msg.event

import app.event.EventBase

/**
 * @param showType 显示的聊天视图类型
 * @param show 是否显示
 */
class ShowTypeEvent(var showType: String, var show: Boolean) : EventBase()
