/*
 * Turns repeated watchdog callbacks about one main-thread message into a block report. start()
 * launches an AnrWatchDog whose listener passes each checker to record(), which keeps a run of
 * entries for a single message. Once the run reaches blockConfig.checkTimes, upload() builds
 * BlockData, hands it to MonitorManager and empties the run. stop() interrupts and drops the
 * watchdog.
 */
package com.alrivio.apm.core.tools.monitor.jobs.block

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.alrivio.apm.core.tools.monitor.MonitorManager
import com.alrivio.apm.core.tools.monitor.base.BaseMonitor
import com.alrivio.apm.core.tools.monitor.jobs.activity.AsmActivityHelper
import com.alrivio.apm.core.tools.monitor.jobs.activity.utils.ApmBusinessPageRecordManger
import app.log2.LogFacade
import analytics.Analytics
import java.util.LinkedList

class AnrMonitor : BaseMonitor() {

    private var watchDog: AnrWatchDog? = null
    private val TAG = "AnrMonitor"
    private var blockConfig = Analytics.config.collect.blockConfig
    private var stacks = LinkedList<StackInfo>()
    private val gsonPrinter: Gson = GsonBuilder().setPrettyPrinting().create()
    private var PID = ""

    /**
     * Returns true and the long message only when ActivityManager lists this process id as
     * NOT_RESPONDING. A null list or a RuntimeException from the query yields (false, null).
     */
    private fun checkAnrState(): Pair<Boolean, String?> {
        val am: ActivityManager =
            Analytics.contextProvider.context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val myPid = android.os.Process.myPid()
        try {
            val processes: List<ActivityManager.ProcessErrorStateInfo> =
                am.processesInErrorState ?: emptyList()
            for (process in processes) {
                if (process.pid == myPid && process.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                    return Pair(true, process.longMsg)
                }
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        return Pair(false, null)
    }

    /**
     * Counts entries back from the end whose msg equals the last one. Because record() clears the
     * list whenever the message changes, this count equals the list size. With checkTimes 3, the
     * third consecutive call for one checker returns true.
     */
    private fun checkUpload(): Boolean {
        val currentMsg: AnrWatchDog.AnrChecker? = stacks.last().msg
        // 统计末尾连续指向同一消息的记录数
        var sameMsgCount = 0
        for (i in stacks.indices) {
            if (stacks[stacks.size - 1 - i].msg == currentMsg) {
                sameMsgCount++
            } else {
                break
            }
        }
        if (sameMsgCount < blockConfig.checkTimes) {
            return false
        }
        return true
    }

    /**
     * Keeps only the trimmed ANR, Reason and Load: lines. A PID: line sets the PID field, and any
     * later line containing " PID/" is added with a cpu: prefix; for PID 1234, a line holding "
     * 1234/" matches. PID persists across calls.
     */
    private fun getAnrReason(anr: String?): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("\n")
        anr?.let {
            val lines = it.split("\n")
            for (line in lines) {
                if (line.trim()
                        .startsWith("ANR") || line.trim().startsWith("Reason") || line.trim()
                        .startsWith("Load:")) {
                    stringBuilder.append(line.trim())
                    stringBuilder.append("\n")
                }
                if (line.trim().startsWith("PID:")) {
                    PID = line.replace("PID:", "").trim()
                }
                if (PID.isNotEmpty() && line.contains(
                        " $PID/"
                    )
                ) {
                    stringBuilder.append("cpu: ${line.trim()}")
                    stringBuilder.append("\n")
                }
            }
        }
        return stringBuilder.toString()
    }

    /**
     * Records every main-thread frame, one per line. The title is the first frame whose class
     * starts with none of android., com.android. or java., written as class#method, or empty if no
     * frame qualifies.
     */
    private fun getMainStackInfo(): StackInfo {
        val stringBuilder = StringBuilder()
        val mainThread = Looper.getMainLooper().thread
        val stackTrace = mainThread.stackTrace ?: return StackInfo()
        var focus = ""

        stackTrace.forEach { stackTraceElement ->
            if (!stackTraceElement.className.startsWith("android.") && !stackTraceElement.className.startsWith(
                    "com.android."
                ) && (!stackTraceElement.className.startsWith("java.") && focus.isEmpty())
            ) {
                focus =
                    "${stackTraceElement.className}#${stackTraceElement.methodName}"
            }
            stringBuilder.append("$stackTraceElement\n")
        }

        return StackInfo(null, focus, stringBuilder.toString())
    }

    /**
     * A repeat of the last message appends the same StackInfo again without a new capture. A new
     * message, the first one included, replaces the list with a fresh capture. Returns whether
     * this call uploaded.
     */
    private fun record(msg: AnrWatchDog.AnrChecker?): Boolean {
        if (msg == stacks.lastOrNull()?.msg) {
            stacks.add(stacks.last())
        } else {
            val mainStackInfo = getMainStackInfo()
            mainStackInfo.msg = msg
            stacks.clear()
            stacks.add(mainStackInfo)
        }
        val satisfy = checkUpload()
        if (satisfy) {
            upload()
        }
        return satisfy
    }

    private fun upload() {
        val blockData = BlockData()
        val lastStack = stacks.last()
        blockData.checkInterval = blockConfig.checkInterval
        blockData.checkTimes = blockConfig.checkTimes
        blockData.reason = lastStack.title
        val checkAnrState = checkAnrState()
        if (checkAnrState.first) {
            blockData.anrInfo = getAnrReason(checkAnrState.second)
        }
        // Measured on the elapsedRealtime clock from the checker's start time; without one, a
        // single check interval is used.
        val startTime = lastStack.msg?.startTime
        if (startTime != null) {
            blockData.blockCost =
                SystemClock.elapsedRealtime() - startTime
        } else {
            blockData.blockCost = blockData.checkInterval
        }
        blockData.msgId = lastStack.msg?.id
        blockData.stackInfo = lastStack.stack

        // Prefers AsmActivityHelper names and falls back to the recorded ones when they are null
        // or empty.
        val currentShownActivityName = AsmActivityHelper.getCurrentShownActivityName()
        blockData.currentActivityName =
            if (currentShownActivityName.isNullOrEmpty()) ApmBusinessPageRecordManger.currentActivityName else AsmActivityHelper.getCurrentShownActivityName()
        val currentShownFragmentName = AsmActivityHelper.currentShownFragmentName
        blockData.currentFragmentName =
            if (currentShownFragmentName.isNullOrEmpty()) ApmBusinessPageRecordManger.currentFragmentName else AsmActivityHelper.currentShownFragmentName

        MonitorManager.arrangeData(blockData)
        if (Analytics.config.debug) {
            LogFacade.error(TAG, gsonPrinter.toJson(blockData).toString())
        }
        // After clearing, even the same message starts a new run, so another report needs
        // checkTimes more callbacks.
        stacks.clear()
    }

    override fun start() {
        super.start()
        watchDog = AnrWatchDog(object : AnrWatchDog.AnrListener {
            override fun onAnrHappened(msg: AnrWatchDog.AnrChecker?): Boolean {
                return record(msg)
            }
        }).apply { start() }
    }

    override fun stop() {
        super.stop()
        watchDog?.interrupt()
        watchDog = null
    }

    data class StackInfo(
        var msg: AnrWatchDog.AnrChecker? = null, var title: String = "", var stack: String = ""
    )
}
