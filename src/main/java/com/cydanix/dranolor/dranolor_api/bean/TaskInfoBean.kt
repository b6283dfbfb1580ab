/*
 * Tracks one task's progress in rounds and within the current round; every field starts null
 * except is_wait_affirm, which starts false.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

class TaskInfoBean : JsonBean() {
    /**
     * cur_round : 第几轮
     * full_round : 总轮数
     * full_per_round : 每一轮满的条件
     * cur_progress : 当前进度
     */

    var task_id: Int? = null
    var cur_round: Int? = null
    var full_round: Int? = null
    var full_per_round: Int? = null
    var cur_progress: Int? = null
    var is_wait_affirm: Boolean? = false
}
