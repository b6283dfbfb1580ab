/*
 * Base for moment events: passes the name to BaseEvent and stores the title under $title.
 */
package app.moment

import statistics.BaseEvent

/**
 * 统一上层抽象
 */
open class MomentEvent(val eventName: String?, val title: String?) : BaseEvent(eventName) {
    init {
        put("\$title", title)
    }


    override fun toString(): String {
        return "$properties"
    }

}
