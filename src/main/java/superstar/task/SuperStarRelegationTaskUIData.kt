/*
 * Non-null UI view of a relegation task, built by mapFromApi. Its time-left and status values are
 * derived from the current clock each time they are read.
 */
package superstar.task

/**
 * UI层使用的数据类
 */
data class SuperStarRelegationTaskUIData(
    val title: String,
    val description: String,
    val currentProgress: Long,
    val totalProgress: Long,
    val isTalent: Boolean,
    val isBaseTaskShow: Boolean,
    val expiredAt: Long,
    val canWithdrawDiamond: Long
) {
    /**
     * Whole days left, truncated. For example, 100000 seconds remaining gives 1.
     */
    val daysLeft: Int
        get() {
            val remainingSeconds = this.remainingSeconds
            return (remainingSeconds / 86400).toInt() // 86400秒 = 1天
        }

    /**
     * expiredAt is compared as epoch seconds. An expiry that has passed, or an expiredAt of 0,
     * gives 0 and never a negative value.
     */
    val remainingSeconds: Long
        get() {
            val currentTime = System.currentTimeMillis() / 1000
            val remaining = expiredAt - currentTime
            return if (remaining <= 0) 0L else remaining
        }

    /**
     * A target of 0 never counts as completed, even though 0 >= 0.
     */
    val isCompleted: Boolean
        get() = currentProgress >= totalProgress && totalProgress > 0

    /**
     * True only while the task is shown, unexpired, has a positive target and has not reached that
     * target.
     */
    val isInProgress: Boolean
        get() = isBaseTaskShow && remainingSeconds > 0 && totalProgress > 0 && !isCompleted

    companion object {
        /**
         * 从响应数据映射到UI数据
         */
        fun mapFromApi(apiData: SuperStarRelegationTaskBean): SuperStarRelegationTaskUIData? {
            // If either list is null or empty, task is null and mapFromApi returns null.
            val baseTask = apiData.wrapBaseTasks?.firstOrNull()
            val task = baseTask?.tasks?.firstOrNull()

            if (task == null) {
                return null
            }

            // A missing param falls back to maintainStatusDiamond, then to 0. Other missing values
            // become empty strings, 0 or false.
            return SuperStarRelegationTaskUIData(
                title = task.title ?: "",
                description = task.description ?: "",
                currentProgress = task.value ?: 0L,
                totalProgress = task.param ?: (apiData.maintainStatusDiamond ?: 0L),
                isTalent = apiData.isTalent ?: false,
                isBaseTaskShow = apiData.isBaseTaskShow ?: false,
                expiredAt = apiData.expiredAt ?: 0L,
                canWithdrawDiamond = apiData.canWithdrawDiamond ?: 0L
            )
        }
    }
}
