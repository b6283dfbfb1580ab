package tracker

import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import statistics.BaseEvent

/**
 * Sends built events to the in-house analytics plugin (the AnalyticsApi plugin of AnalyticsSdk).
 * An event is dropped without error while no such plugin is found.
 */
open class AnalyticsTrackerImpl {

    open fun trackEvent(event: BaseEvent?) {
        if (event == null) return
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(event)
    }

    /** The same as [trackEvent]. */
    fun track(event: BaseEvent?) = trackEvent(event)
}
