/*
 * Builds analytics events for page views and login/register button clicks, attaching the given
 * title and, for clicks, the element content.
 */
package app.analytics.page

import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import statistics.BaseEvent

object PageTracker {

    /**
     * 页面浏览埋点
     */
    fun trackPageView(title: String) {
        val sensor_event = BaseEvent("alrivio_page_view")
            .put("title", title)
        // If findPlugin returns null, the event is dropped without error.
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(sensor_event)
    }

    /**
     * 登录/注册 按钮点击
     */
    fun trackLoginRegisterClick(title: String, element_content: String) {
        val sensor_event = BaseEvent("login_register_click")
            .put("title", title)
            .put("element_content", element_content)
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(sensor_event)
    }
}
