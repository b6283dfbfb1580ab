/*
 * Forwards an event name and its optional parameter map to the shared Analytics instance.
 */
package app.utils.sound

import analytics.Analytics

object AnalyticsTracker {
    fun trackEvent(eventName: String, parameters: Map<String, String>?) {
        Analytics.instance().track(eventName, parameters)
    }
}
