/*
 * Keeps the lifecycle timeline of one activity instance. recordOp stamps each step with
 * elapsed-realtime time, updates lastOp and the resumed flag, and appends the step to ops. Name,
 * simple name and hash are captured at construction, so matches compares by hash alone.
 * getRenderCost reads the INIT and RESUME stamps only while the latest step is RESUME.
 */
package app.startup

import android.app.Activity
import android.os.SystemClock
import apm.ApmLoggerProvider
import java.lang.ref.WeakReference
import java.util.LinkedHashSet

class ActivityRecord(activity: Activity) {
    private val tag: String = ActivityRecord::class.java.simpleName

    /**
     * Weak so that this record does not keep the activity alive.
     */
    private val activityRef = WeakReference(activity)

    /**
     * Holds at most one entry per op, because recordOp prunes an existing entry before adding.
     */
    private val ops = LinkedHashSet<OpRecord>()

    val activityName: String = activity.javaClass.name

    private val simpleName: String = activity.javaClass.simpleName

    private val activityHash: Int = activity.hashCode()

    var lastOp: OpRecord = OpRecord.empty
        private set

    var resumed: Boolean = false
        private set

    fun findOp(op: ActivityOp): OpRecord? {
        return ops.firstOrNull { it.op == op }
    }

    fun getRenderCost(): Long {
        val initRecord = findOp(ActivityOp.INIT)
        val resumeRecord = findOp(ActivityOp.RESUME)
        // Returns -1 unless the latest step is RESUME and both stamps exist; for example, INIT at
        // 1000 and RESUME at 1350 give 350.
        return if (lastOp.op == ActivityOp.RESUME && initRecord != null && resumeRecord != null) {
            val l = resumeRecord.at - initRecord.at
            ApmLoggerProvider.logger().i(
                tag,
                "getRenderCost ::" +
                        " lastOp = ${lastOp.op}" +
                        " initAt = ${initRecord.at}" +
                        ", resumeAt = ${resumeRecord.at}" +
                        ", cost = ${l}"
            )
            l
        } else {
            ApmLoggerProvider.logger().v(
                tag,
                "getRenderCost :: lastOp = ${lastOp.op}, not match requirement"
            )
            -1L
        }
    }

    fun matches(activity: Activity): Boolean {
        // Any two activities with equal hashCode match the same record.
        return this.activityHash == activity.hashCode()
    }

    fun recordOp(op: ActivityOp) {
        val now = SystemClock.elapsedRealtime()
        val opRecord = OpRecord(op, now)
        lastOp = opRecord

        // Only RESUME and STOP change the flag, so after PAUSE it stays true.
        if (op == ActivityOp.RESUME) {
            resumed = true
        } else if (op == ActivityOp.STOP) {
            resumed = false
        }

        // A repeated op drops it and every later op before being recorded again
        ops.find { it.op == op }?.let {
            // The comparison uses declaration order. With ops INIT, CREATE, START, RESUME, PAUSE,
            // STOP, re-recording START removes START through STOP and leaves INIT and CREATE
            // before the new START.
            ops.removeAll { record -> record.op >= it.op }
        }

        ops.add(opRecord)
    }

    override fun toString(): String {
        return "$simpleName/$activityHash(${ops.joinToString(separator = ", ") { it.op.toString() }})"
    }
}
