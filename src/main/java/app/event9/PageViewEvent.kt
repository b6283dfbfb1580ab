/*
 * Reports an AppPageView statistics event that carries the given title.
 */
package app.event9

import statistics.BaseEvent

/**
 * 页面浏览事件
 */

class PageViewEvent(title: String?) : BaseEvent("AppPageView") {
    init {
        put("title", title)
    }
}
