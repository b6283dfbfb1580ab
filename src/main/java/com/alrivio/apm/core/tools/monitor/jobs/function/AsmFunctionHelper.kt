package com.alrivio.apm.core.tools.monitor.jobs.function

import com.alrivio.apm.core.tools.monitor.MonitorManager
import com.alrivio.apm.core.tools.monitor.jobs.activity.AsmActivityHelper
import analytics.Analytics

/**
 * Receives the timing of instrumented method calls and reports any call lasting at least
 * minBlockMills as FunctionData. During cold or warm startup, it also collects every call per
 * class in startupFunctionMap. recordFunctionData is the entry point, and getStartupFunctionMap
 * hands out a copy of the collected map and empties it. Both map methods are synchronized on this
 * object, so draining and recording never interleave.
 */
object AsmFunctionHelper {
    private val TAG = this.javaClass.simpleName

    /**
     * Keyed by runtime class name in insertion order; each ClassInfo keeps that class's calls in
     * recording order.
     */
    private var startupFunctionMap = LinkedHashMap<String, ClassInfo>()

    private var isDealStartupFunctions = false

    /**
     * Records only during cold or warm startup; calls wait while the map is being drained.
     */
    @Synchronized
    private fun recordStartupFunction(cls: Any, funcName: String, startAt: Long, endAt: Long) {
        if (isDealStartupFunctions) {
            return
        }
        if (AsmActivityHelper.isColdStartup.not() && AsmActivityHelper.isWarmStartup.not()) {
            return
        }
        val functionInfo = FunctionInfo()
        functionInfo.funName = funcName
        functionInfo.startAt = startAt
        functionInfo.endAt = endAt

        val cName = cls.javaClass.name
        // The first call from a class creates its ClassInfo; later calls append to the same one.
        var classInfo: ClassInfo? = startupFunctionMap[cName]
        classInfo = if (classInfo == null) {
            ClassInfo(cName)
        } else {
            classInfo
        }
        classInfo.add(functionInfo)
        startupFunctionMap[cName] = classInfo
    }

    @Synchronized
    @Throws(CloneNotSupportedException::class)
    fun getStartupFunctionMap(): LinkedHashMap<String, ClassInfo> {
        isDealStartupFunctions = true
        // The shallow clone shares the ClassInfo objects, but clearing the original map leaves the
        // returned copy intact.
        val map = startupFunctionMap.clone() as LinkedHashMap<String, ClassInfo>
        startupFunctionMap.clear()
        isDealStartupFunctions = false
        return map
    }

    fun recordFunctionData(cls: Any, funcName: String, startAt: Long, endAt: Long) {
        // Example: startAt 1000 and endAt 1200 give 200, which is reported when minBlockMills is
        // 200 or less.
        val duration: Long = endAt - startAt

        if (duration >= Analytics.config.collect.functionConfig.minBlockMills) {
            val data = FunctionData()
            data.clsName = cls.javaClass.name
            data.funcName = funcName
            data.cost = duration

            MonitorManager.arrangeData(data)
        }
        // Startup recording runs for every call, whatever its duration.
        recordStartupFunction(cls, funcName, startAt, endAt)
    }
}
