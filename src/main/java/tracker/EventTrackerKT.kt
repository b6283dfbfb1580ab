package tracker

import statistics.BaseEvent

/**
 * Builds an event by name and sends it to the in-house analytics plugin.
 */
class EventTrackerKT private constructor() : AnalyticsTrackerImpl() {

    fun track(name: String, init: BaseEvent.() -> Unit) {
        trackEvent(BaseEvent(name).apply(init))
    }

    companion object {
        private val tracker by lazy { EventTrackerKT() }

        @JvmStatic
        fun getInstance(): EventTrackerKT = tracker
    }
}
