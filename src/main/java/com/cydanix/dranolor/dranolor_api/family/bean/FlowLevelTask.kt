/*
 * Plain JSON bean for one weekly-flow level task: current level and flow, daily live-duration
 * limit, a list of live hours, next week's level and expected diamonds.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.alrivio.core.common.bean.JsonBean

class FlowLevelTask : JsonBean() {
    /**
     *  当前周流水等级
     */
    var Level: Int? = 0

    /**
     * 当前周流水
     */
    var weekly_flow: Int? = 0

    /**
     * 当前任务的日开播时长限制
     */
    var daily_duration_limit_in_hour: Int? = 0

    /**
     * 当前任务的开播时长（小时）
     */
    var on_live_duration_in_hour: MutableList<Int>? = null

    /**
     * 当前任务的下周等级
     */
    var next_week_level: Int? = 0

    /***
     * 预期收益
     */
    var expect_diamond: Int? = 0
}
