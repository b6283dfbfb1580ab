/*
 * Event carrying a mutable show flag, read directly or through isShow.
 */
package app.invite

import app.event.EventBase

/**
 * 显示隐藏事件
 */
class ShowStateEvent(var show: Boolean) : EventBase() {
    fun isShow(): Boolean {
        return show
    }
}
