/*
 * Builds named analytics events carrying a title and event-specific properties, then hands each
 * one to the AnalyticsApi plugin that AnalyticsSdk looks up at call time. When no plugin is found,
 * the event is dropped without an error.
 */
package app.analytics.track

import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import app.event9.MutualClickEvent
import statistics.BaseEvent

object EventTracker {

    fun trackClick(title: String, element_content: String) {
        // The escaped keys are sent with a literal leading dollar sign, as in $title.
        BaseEvent("app_click")
            .put("\$title", title)
            .put("\$element_content", element_content)
            .let { event -> AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(event) }
    }

    fun trackPageView(title: String, is_login_id: Boolean) {
        BaseEvent("wp_page_view")
            .put("\$title", title)
            .put("\$is_login_id", is_login_id)
            .let { event -> AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(event) }
    }

    /**
     * Unlike the other properties, target_user_id has no dollar prefix, and the possibly null id
     * is passed to put as given.
     */
    fun trackPersonalClick(title: String, element_content: String, target_id: String?) {
        BaseEvent("personal_click")
            .put("\$title", title)
            .put("\$element_content", element_content)
            .put("target_user_id", target_id)
            .let { event -> AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(event) }
    }

    fun trackMutualClick(title: String, element_content: String?, mutual_object_id: String?) {
        // The event is only built when the analytics plugin is available
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(
            MutualClickEvent(
                mutual_object_ID = mutual_object_id,
                element_content = element_content
            )
                .put("\$title", title)
        )
    }
}
