package stats

import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import statistics.BaseEvent

/**
 * The room tab's analytics calls: page views and clicks go out as app.analytics.track.EventTracker
 * sends them; a lone event id (the guide shown "30", the create-room entry "31") is sent as an
 * event of that name. Nothing is sent when no AnalyticsApi plugin is installed.
 */
object EventTracker {

    fun trackPageView(title: String, isLoggedIn: Boolean) =
        app.analytics.track.EventTracker.trackPageView(title, isLoggedIn)

    fun trackEvent(title: String, elementContent: String) =
        app.analytics.track.EventTracker.trackClick(title, elementContent)

    fun trackEvent(eventId: String) {
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(BaseEvent(eventId))
    }
}
