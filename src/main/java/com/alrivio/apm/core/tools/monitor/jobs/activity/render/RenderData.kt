/*
 * Holds one activity's load and render durations plus a first-render flag, as monitor data built
 * on BaseData.
 */
package com.alrivio.apm.core.tools.monitor.jobs.activity.render

import com.alrivio.apm.core.tools.monitor.base.BaseData

/**
 * Activity和Fragment渲染耗时统计
 */
class RenderData : BaseData() {

    var activityName: String? = null
    /**
     * 加载耗时
     */
    var loadCost: Long = 0

    /**
     * 渲染耗时
     */
    var renderCost: Long = 0

    /**
     * 是否是第一次渲染
     */
    var isFirstRender = false
}
