/*
 * Tracks progress on one named trainee task as a completed count against a needed count, both zero
 * by default.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class MentorTraineeTask : JsonBean() {
    @SerializedName("complete_count")
    var completeCount: Int = 0

    @SerializedName("need_count")
    var needCount: Int = 0

    @SerializedName("task_name")
    var taskName: String? = null
}
