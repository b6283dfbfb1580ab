/*
 * Builds an analytics event that carries the clicked element and, only when it is non-blank, a
 * title.
 */
package app.analytics

import statistics.BaseEvent

class AppClickEvent(title:String?,element:String) : BaseEvent("AppClickEvent") {
    init {
        if (title!=null && !title.isBlank()){
            put("title", title)
        }
        put("AppClickEvent", element)
    }
}
