/*
 * Groups tasks under one integer tab code; tasks may be null rather than empty.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * 任务 tab
 */
class FamilyTaskTab : JsonBean() {
    var task_tab: Int? = null
    var tasks: List<FamilyTask>? = null
}
