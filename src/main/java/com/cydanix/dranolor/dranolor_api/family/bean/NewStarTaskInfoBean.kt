/*
 * Describes new-star task progress: the status code decides whether the new-star or the star task
 * list applies, and each Task carries its own status, counts and reward.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class NewStarTaskInfoBean(
    @SerializedName("task_start_time")
    val taskStartTime: Long,
    @SerializedName("new_star_task")
    val newStarTasks: List<Task>?,
    @SerializedName("task_time")
    val taskTime: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("star_task")
    val starTasks: List<Task>?
) : JsonBean() {
    /**
     * True for statuses 0, 1 and 2, and also for any other value under 5, including 3, 4 and
     * negative numbers.
     */
    fun isNewStarTask() = status < 5
    /**
     * The range 5..5 matches only FLOW_STATUS_STAR_TASKING; status 6,
     * FLOW_STATUS_STAR_TASK_COMPLETE, makes both checks false.
     */
    fun isStarTask() = status in 5..5

    companion object {
        const val FLOW_STATUS_NEW_STAR_CANT_APPLY = 0
        const val FLOW_STATUS_NEW_STAR_CAN_APPLY = 1
        const val FLOW_STATUS_NEW_STAR_APPLYING = 2
        const val FLOW_STATUS_STAR_TASKING = 5
        const val FLOW_STATUS_STAR_TASK_COMPLETE = 6
    }

    data class Task(
        @SerializedName("task_id")
        val taskId: Int,
        @SerializedName("task_content")
        val taskContent: String?,
        @SerializedName("task_status")
        var taskStatus: Int,
        @SerializedName("task_num")
        val taskNum: Int,
        @SerializedName("task_finish")
        val taskFinish: Int,
        @SerializedName("task_reward")
        val taskReward: Int,
        @SerializedName("task_reward_desc")
        val taskRewardDesc: String?
    ) : JsonBean() {
        /**
         * Because taskStatus is a var, this reflects any in-place status change; only
         * TASK_STATUS_FINISH, which is 2, counts as finished.
         */
        fun isTaskFinish() = taskStatus == TASK_STATUS_FINISH

        companion object {
            const val TASK_STATUS_INIT = 0
            const val TASK_STATUS_APPLYING = 1
            const val TASK_STATUS_FINISH = 2
            const val TASK_ID_JOIN_FAMILY = 990
            const val TASK_ID_ON_MIC = 991
            const val TASK_ID_DIAMOND_TASK = 992
        }
    }
}
