package analytics2

import statistics.BaseEvent
import tracker.AnalyticsTrackerImpl

/**
 * Builds an event by name and fills it with the caller's builder, then sends it through
 * [AnalyticsTrackerImpl]. The sensorsEvent / sensorsSaEvent / trackEventWithBuilder forms are the
 * same operation under the names callers use.
 */
object AnalyticsTracker : AnalyticsTrackerImpl() {

    @JvmStatic
    val instance: AnalyticsTracker
        get() = this

    @JvmStatic
    fun trackEvent(name: String, builder: BaseEvent.() -> Unit) {
        trackEvent(BaseEvent(name).apply(builder))
    }

    @JvmStatic
    fun trackEventWithBuilder(name: String, builder: BaseEvent.() -> Unit) = trackEvent(name, builder)

    @JvmStatic
    fun sensorsEvent(name: String, builder: BaseEvent.() -> Unit) = trackEvent(name, builder)

    @JvmStatic
    fun sensorsSaEvent(name: String, builder: BaseEvent.() -> Unit) = trackEvent(name, builder)

    /** "app_click" with the page title and, when given, the clicked element. */
    @JvmStatic
    @JvmOverloads
    fun trackClick(title: String, elementContent: String? = null) {
        trackEvent("app_click") {
            put("\$title", title)
            put("\$element_content", elementContent)
        }
    }

    /** "wp_page_view" for the page title, with whether the user is logged in. */
    @JvmStatic
    fun trackPageView(title: String, isLogin: Boolean) {
        trackEvent("wp_page_view") {
            put("\$title", title)
            put("\$is_login_id", isLogin)
        }
    }
}
