/*
 * Holds one user task as mapped from JSON by Gson through the SerializedName keys, with progress
 * counters, a status code, an optional nested reward and a jump path. Because every constructor
 * parameter has a default, a key missing from the JSON leaves zero, null or the initial status.
 */
package com.alrivio.core.common.data.msg

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class UserTaskInfo(
    @SerializedName("task_id")
    var taskId: Int = 0,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("desc")
    var desc: String? = null,
    @SerializedName("completed_times")
    var completedTimes: Int = 0,//已完成次数
    @SerializedName("need_complete_times")
    var needCompleteTimes: Int = 0,//需要完成次数
    @SerializedName("task_status")
    var taskStatus: Int = TASK_STATUS_INIT,//0 初始态，1 可领取，2 已领取
    @SerializedName("reward_info")
    var rewardInfo: UserTaskReward? = null,
    @SerializedName("jump_url")
    var jumpUrl: String? = null //任务描述跳转路径
) : JsonBean() {

    /**
     * These are the values for taskStatus; TASK_STATUS_COMPLETE (1) is the state the field comment
     * calls claimable.
     */
    companion object {
        const val TASK_STATUS_INIT: Int = 0
        const val TASK_STATUS_COMPLETE: Int = 1
        const val TASK_STATUS_CLAIMED: Int = 2
    }
}
