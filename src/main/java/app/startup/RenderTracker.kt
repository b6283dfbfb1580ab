/*
 * Sends at most one render-cost sample per activity class name per process. A record that passes
 * the config's enable check has its name marked before the cost is read, and only a positive cost
 * is handed to MonitorManager as RenderData. Names stay marked even when the cost is unavailable,
 * so a later resume of the same class is never retried.
 */
package app.startup

import analytics.Analytics
import apm.ApmLoggerProvider
import com.alrivio.apm.core.tools.monitor.MonitorManager
import com.alrivio.apm.core.tools.monitor.jobs.activity.render.RenderData
import java.util.HashSet

object RenderTracker {
    private val tag: String = RenderTracker::class.java.simpleName
    private val reportedNames = HashSet<String>()

    fun reportDrawn(record: ActivityRecord) {
        if (!Analytics.config.collect.renderConfig.isEnableRecord(record.activityName)) {
            return
        }
        if (!reportedNames.contains(record.activityName)) {
            // The name is added before the cost check, so a failed read also blocks later
            // attempts.
            reportedNames.add(record.activityName)
            val renderCost = record.getRenderCost()
            // Both 0 and the -1 returned by getRenderCost fall to the error branch.
            if (renderCost > 0) {
                val renderData = RenderData()
                renderData.activityName = record.activityName
                renderData.renderCost = renderCost
                MonitorManager.arrangeData(renderData)
                ApmLoggerProvider.logger().i(
                    tag,
                    "reportDrawn :: activity = ${record.activityName}, cost = ${renderCost}"
                )
            } else {
                ApmLoggerProvider.logger().e(
                    tag,
                    "reportDrawn :: activity = ${record.activityName}, error, unable to get render cost"
                )
            }
        } else {
            ApmLoggerProvider.logger().v(
                tag,
                "reportDrawn :: activity = ${record.activityName}, duplicate, skipped"
            )
        }
    }
}
