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

    /** "app_click": the same as [trackClick]. */
    @JvmStatic
    fun track(title: String, elementContent: String?) = trackClick(title, elementContent)

    /** "app_click": the same as [trackClick]. */
    @JvmStatic
    fun trackEvent(title: String, elementContent: String?) = trackClick(title, elementContent)

    /** An event of this name with no properties. */
    @JvmStatic
    fun trackSimple(name: String) = trackEvent(name) {}

    /** "common_popup_expose" of the popup [popupType]. */
    @JvmStatic
    fun trackExpose(popupType: String?) {
        trackEvent("common_popup_expose") {
            put("popup_type", popupType)
        }
    }

    /** "wp_page_view": the same as [trackPageView]. */
    @JvmStatic
    fun trackPageShow(title: String, isLogin: Boolean) = trackPageView(title, isLogin)

    @JvmStatic
    fun trackPage(title: String, isLogin: Boolean) = trackPageView(title, isLogin)

    /** "wp_page_view" for the page title, with whether the user is logged in. */
    @JvmStatic
    fun trackPageView(title: String, isLogin: Boolean) {
        trackEvent("wp_page_view") {
            put("\$title", title)
            put("\$is_login_id", isLogin)
        }
    }
}
