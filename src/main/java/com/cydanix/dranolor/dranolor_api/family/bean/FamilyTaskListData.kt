/*
 * Top-level task data: the activeness value, the task tabs and a flow_level_task entry, any of
 * which may be null.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.alrivio.core.common.bean.JsonBean

class FamilyTaskListData : JsonBean() {
    /**
     * 家族活跃度
     */
    var activeness: Int? = 0

    var tabs: List<FamilyTaskTab>? = null

    var flow_level_task: FlowLevelTask? = null
}
