/*
 * Gson model of the super star relegation maintenance task response. Every field is nullable with
 * a null default, so a missing JSON key leaves null.
 */
package superstar.task

import com.google.gson.annotations.SerializedName

/**
 * 超星降级维持任务响应
 */
data class SuperStarRelegationTaskBean (
    @SerializedName("wrap_base_tasks")
    val wrapBaseTasks: List<WrapBaseTask>? = null,
    @SerializedName("can_withdraw_diamond")
    val canWithdrawDiamond: Long? = null,
    @SerializedName("expired_at")
    val expiredAt: Long? = null,
    @SerializedName("maintain_status_diamond")
    val maintainStatusDiamond: Long? = null,
    @SerializedName("is_talent")
    val isTalent: Boolean? = null,
    @SerializedName("is_base_task_show")
    val isBaseTaskShow: Boolean? = null
) {
    /**
     * Holds one group of tasks. SuperStarRelegationTaskUIData reads only the first task of the
     * first group.
     */
    data class WrapBaseTask (
        @SerializedName("tasks")
        val tasks: List<Task>? = null
    )

    /**
     * When param is missing, the UI mapping uses maintainStatusDiamond as the target.
     */
    data class Task (
        @SerializedName("task_id")
        val taskId: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("description")
        val description: String? = null,
        /** 当前进度 */
        @SerializedName("value")
        val value: Long? = null,
        /** 总进度（目标值） */
        @SerializedName("param")
        val param: Long? = null
    )
}
