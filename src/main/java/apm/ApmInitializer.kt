package apm

import analytics.Analytics
import app.route.Route2

/**
 * The APM entries that pages reach by route: "/apm/vlog" tags the APM data with a key and value
 * (a game id ...), "/apm/vlog/fra" records the fragment page that went through a lifecycle step,
 * so crash and block reports name the page that was showing.
 */
object ApmInitializer {

    private const val TAG = "ApmInitializer"

    /** Route parameters "key" and "value"; without a key nothing is tagged. */
    @JvmStatic
    fun addTagFromRoute(route: Route2) {
        val key = route.getString("key")
        if (key.isNullOrEmpty()) return
        val value = route.getString("value")
        Analytics.setCustomProperty(key, value)
        ApmLoggerProvider.logger().v(TAG, "addTag :: $key = $value")
    }

    /** Route parameters "fraName" (the fragment class) and "lifecycle" (onCreate, onResume ...). */
    @JvmStatic
    fun recordFragmentPage(route: Route2) {
        val fragmentName = route.getString("fraName") ?: return
        val lifecycle = route.getString("lifecycle")
        Analytics.setCustomProperty("fragment_page", fragmentName)
        ApmLoggerProvider.logger().v(TAG, "fragment :: $fragmentName $lifecycle")
    }
}
