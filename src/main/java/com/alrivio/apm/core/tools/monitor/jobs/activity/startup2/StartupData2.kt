/*
 * Holds the timestamps of a startup and works out each phase cost by subtracting one timestamp
 * from another. The first-screen cost depends on start_type: WARM counts from
 * launchActivityStartAt, COLD counts from applicationStartAt, and any other type, INITIAL
 * included, gives 0.
 */
package com.alrivio.apm.core.tools.monitor.jobs.activity.startup2

import com.alrivio.apm.core.tools.monitor.base.BaseData
import com.alrivio.apm.core.tools.monitor.jobs.function.ClassInfo

class StartupData2 : BaseData() {
    /**
     * 启动类型
     */
    var start_type: String = StartType.NONE

    var functionMap: LinkedHashMap<String, ClassInfo>? = null

    /**
     * 应用初始化耗时记录开始与结束时间
     */
    var applicationStartAt: Long = 0

    /**
     * 应用初始化耗时记录开始与结束时间
     */
    var applicationOnCreateStartAt: Long = 0

    /**
     * 应用初始化耗时记录开始与结束时间
     */
    var applicationOnCreateEndAt: Long = 0

    /**
     * 应用初始化耗时记录开始与结束时间
     */
    var applicationEndAt: Long = 0

    /**
     * 启动Activity开始时间
     */
    var launchActivityStartAt: Long = 0

    /**
     * 启动Activity开始渲染时间
     */
    var launchActivityRenderStartAt: Long = 0

    /**
     * 首屏展现时间
     */
    var firstScreenAt: Long = 0

    /**
     * 首屏总耗时
     */
    val firstScreenCost: Long
        get() = when (start_type) {
            StartType.WARM -> {//热启动
                // Example: launch at 100 and first screen at 900 gives 800.
                firstScreenAt - launchActivityStartAt
            }
            StartType.COLD -> {//冷启动
                // Timestamps default to 0, so if the start is unset the result is the raw
                // firstScreenAt value.
                firstScreenAt - applicationStartAt
            }
            else -> 0
        }

    /**
     * 应用初始化总耗时
     */
    val applicationCost: Long
        get() = applicationEndAt - applicationStartAt

    /**
     * 应用Oncreate耗时
     */
    val applicationOnCreateCost: Long
        get() = applicationOnCreateEndAt - applicationOnCreateStartAt

    /**
     * 构建耗时
     */
    val buildCost: Long
        get() = launchActivityRenderStartAt - launchActivityStartAt

    /**
     * 渲染耗时
     */
    val renderCost: Long
        get() = firstScreenAt - launchActivityRenderStartAt

    /**
     * 总耗时，同首屏总耗时
     */
    val allCost: Long
        get() = firstScreenCost


    /**
     * Defaults to an empty string, not null.
     */
    var stack: String? = ""

    /**
     * 打开的第一个activity
     */
    var firstShownActivity: String? = null

    /**
     * Defaults to -1, and is stored apart from the derived costs above.
     */
    var cost: Long = -1L
}
