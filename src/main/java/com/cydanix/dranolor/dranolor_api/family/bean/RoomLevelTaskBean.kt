/*
 * Holds one room-level task as parsed from JSON: its id, completion count, text, reward and
 * status, with the status codes kept as constants.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class RoomLevelTaskBean(
    @SerializedName("task_id")
    var taskId: Int = -1,
    @SerializedName("completed_times")
    var completed_times: Int = 0,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("desc")
    var desc: String? = null,
    @SerializedName("reward_info")
    val rewardInfo: RoomLevelTaskRewardInfo? = null,
    @SerializedName("task_status")
    var taskStatus: Int = TASK_STATUS_RUNNING
) : JsonBean() {
    /**
     * Values for taskStatus; a bean built with its defaults starts as TASK_STATUS_RUNNING.
     */
    companion object {
        /**
         * 0-未完成
         */
        const val TASK_STATUS_RUNNING = 0

        /**
         * 1-已完成，待领取
         */
        const val TASK_STATUS_FINISHED = 1

        /**
         * 2-已领取
         */
        const val TASK_STATUS_HAS_RECEIVED = 2
    }
}
