/*
 * Sends events to the analytics plugin, looked up on every access. A null event or a missing
 * plugin is ignored.
 */
package app.tracking2

import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import statistics.BaseEvent

object EventDispatcher {

    val tracker: AnalyticsApi?
        get() = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)


    fun sendEvent(event: BaseEvent?) {
        if (event == null) return
        tracker?.handleEvent(event)
    }
}
