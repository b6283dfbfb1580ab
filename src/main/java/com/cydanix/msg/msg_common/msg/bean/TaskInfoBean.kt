package com.cydanix.msg.msg_common.msg.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * The CP clock-in task: task_status 1 = done, 2 = every task of the day done; sub_task_list holds
 * the steps (status 0 = still to do).
 */
class TaskInfoBean : JsonBean() {
    var task_status: Int? = null
    var sub_task_list: List<TaskItemBean>? = null
}
