/*
 * Tracks activity records from lifecycle callbacks and reports startup samples. The first RESUME
 * in the process is reported as initial or cold. After the stack has emptied and a new INIT
 * arrives, the next RESUME is reported with type "warn". warmStarted marks that the first report
 * went out, and warnPending is true while no warm report is due. DESTROY removes the matching
 * records and returns early, and every other RESUME also forwards the touched record to
 * RenderTracker.
 */
package app.startup

import android.app.Activity
import analytics.Analytics
import apm.ApmLoggerProvider
import app.util.padToWidth
import com.alrivio.apm.core.tools.monitor.MonitorManager
import com.alrivio.apm.core.tools.monitor.jobs.activity.AsmActivityHelper
import com.alrivio.apm.core.tools.monitor.jobs.activity.startup2.StartupData2
import com.alrivio.apm.core.tools.monitor.jobs.function.AsmFunctionHelper
import java.util.LinkedHashSet

object StartupTracker {
    private val tag = StartupTracker::class.java.simpleName

    /**
     * Kept in the order activities were first seen; an entry leaves only on DESTROY or on the warm
     * reset.
     */
    private val records = LinkedHashSet<ActivityRecord>()

    @Volatile
    private var warmStarted = false

    @Volatile
    private var warnPending = true

    init {
        warnPending = true
    }

    private fun getStackString(): String {
        return records.joinToString(separator = ",") {
            "${it.activityName}(${it.lastOp})"
        }
    }

    private fun getFirstActivity(): ActivityRecord? {
        // Picks the first record in insertion order with resumed set, not necessarily the one
        // resumed most recently.
        val launcher = records.find { it.resumed }
        ApmLoggerProvider.logger().v(tag, "getFirstActivity :: launcher = $launcher")
        return launcher
    }

    private fun getOrCreateRecord(activity: Activity): ActivityRecord {
        // Lookup is by hash code, so a new instance with a different hash gets a new record.
        var record = records.find { it.matches(activity) }
        if (record == null) {
            record = ActivityRecord(activity)
            records.add(record)
        }
        return record
    }

    private fun isStackEmpty(): Boolean {
        return records.isEmpty()
    }

    fun record(activity: Activity, op: ActivityOp) {
        when {
            op == ActivityOp.DESTROY -> {
                remove(activity)
                if (Analytics.config.debug) {
                    ApmLoggerProvider.logger().d(
                        tag,
                        "record ::" +
                                " activity = ${activity.javaClass.name.padToWidth(36)}" +
                                " op = ${op.toString().padToWidth(10)}" +
                                " stack = ${records.joinToString(separator = ", ", prefix = "[", postfix = "]") { it.toString() }}"
                    )
                }
                return
            }
            // Fires only after the first report, when every activity has been destroyed and a new
            // one starts; clearing warnPending arms the warm report.
            warmStarted && op == ActivityOp.INIT && isStackEmpty() -> {
                warnPending = false
                ApmLoggerProvider.logger().i(
                    tag,
                    "record :: reset warm start, activities = ${records.joinToString(separator = ", ", prefix = "[", postfix = "]")}"
                )
                records.clear()
            }
        }
        // DESTROY has already returned, so a destroyed activity never gets a record here.
        val record = getOrCreateRecord(activity)
        record.recordOp(op)

        if (Analytics.config.debug) {
            ApmLoggerProvider.logger().d(
                tag,
                "record ::" +
                        " activity = ${activity.javaClass.name.padToWidth(36)}" +
                        " op = ${op.toString().padToWidth(10)}" +
                        " stack = ${records.joinToString(separator = ", ", prefix = "[", postfix = "]") { it.toString() }}"
            )
        }

        // This is skipped while warm-started with no armed report. Otherwise, the first launch
        // reports initial or cold, and an armed warm start reports "warn" and disarms.
        if (op == ActivityOp.RESUME && !(warmStarted && warnPending)) {
            getFirstActivity()?.let {
                when {
                    !warmStarted -> {
                        val startType = if (Analytics.isFirstLaunch()) "initial" else "cold"
                        reportStartup(startType, it)
                        // Set after reporting so that later RESUMEs fall through until the next
                        // warm reset.
                        warmStarted = true
                        warnPending = true
                    }
                    !warnPending -> {
                        reportStartup("warn", it)
                        warnPending = true
                    }
                }
            }
        }

        // Runs on every RESUME, whichever startup branch was taken; RenderTracker drops repeat
        // names.
        if (op == ActivityOp.RESUME) {
            RenderTracker.reportDrawn(record)
        }

    }

    private fun remove(activity: Activity) {
        // Removes every record whose hash matches, not just the first.
        records.removeAll { it.matches(activity) }
    }

    private fun reportStartup(startType: String, record: ActivityRecord) {
        val startupData = StartupData2()
        startupData.firstShownActivity = record.activityName
        startupData.stack = getStackString()
        startupData.start_type = startType
        // This is -1 when the first shown activity has no RESUME stamp.
        val launcherResume: Long = record.findOp(ActivityOp.RESUME)?.at ?: -1L

        // A warm cost runs from the last record's INIT to the launcher RESUME, for example INIT
        // 5000 and RESUME 5400 give 400, with a missing INIT giving -1. Other types measure from
        // AsmActivityHelper.appStartAt, so appStartAt 100 and RESUME 900 give 800.
        when (startupData.start_type) {
            "warn" -> {
                // 热启动 找到最后一个 activity 的 initAt - 当前launcherResume
                val lastActivity: ActivityRecord? = records.lastOrNull()
                val initAt = lastActivity?.findOp(ActivityOp.INIT)?.at ?: -1L
                startupData.cost = if (initAt <= 0) -1 else launcherResume - initAt
            }
            else -> {
                // 首次 取应用进程启动 - 当前launcherResume
                startupData.cost = launcherResume - AsmActivityHelper.appStartAt
            }
        }
        ApmLoggerProvider.logger().i(
            tag,
            "reportStartUp :: startType = ${startupData.start_type}, cost = ${startupData.cost}, name = ${record.activityName}"
        )
        AsmActivityHelper.run {
            startupData.applicationStartAt = appStartTimestamp
            // These fields are offsets from appStartAt, while applicationStartAt takes
            // appStartTimestamp as is.
            startupData.applicationOnCreateStartAt = appOnCreateStart - appStartAt
            startupData.applicationOnCreateEndAt = appOnCreateEnd - appStartAt
            // This takes the same value as applicationOnCreateEndAt.
            startupData.applicationEndAt = appOnCreateEnd - appStartAt
            // A missing INIT or CREATE step yields -1 instead of an offset.
            startupData.launchActivityStartAt = record.findOp(ActivityOp.INIT)?.at?.minus(appStartAt) ?: -1
            startupData.launchActivityRenderStartAt = record.findOp(ActivityOp.CREATE)?.at?.minus(appStartAt) ?: -1
        }

        // The first-screen time reuses the startup cost computed above.
        startupData.firstScreenAt = startupData.cost
        startupData.functionMap = AsmFunctionHelper.getStartupFunctionMap()
        MonitorManager.arrangeData(startupData)
    }
}
