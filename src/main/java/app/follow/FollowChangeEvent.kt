package app.follow

/**
 * 关注变更事件。
 */
data class FollowChangeEvent(
    val targetId: String?,
    val type: String?
)
