/*
 * Builds the unliking_moment analytics event, putting the moment, recommendation and owner ids
 * under unliking-prefixed keys.
 */
package app.moment

/**
 * 取消点赞动态 的数据埋点
 */
class UnlikingMomentEvent(
    val title2: String?,
    val momentId: String?,//动态的id，唯一标识
    val recommendId: String?,//推荐分数id
    val targetId: String?,//动态拥有者id
    var daltaviaTargetId: String?,
    ) : MomentEvent("unliking_moment",title2) {
    /**
     * put receives daltaviaTargetId's current value, so reassigning that var later leaves the
     * recorded property unchanged.
     */
    init {
        put("unliking_moment_id",this.momentId)
        put("recommend_id",this.recommendId)
        put("unliking_moment_owner_id",this.targetId)
        put("unliking_moment_wp_owner_id",this.daltaviaTargetId)
    }
}
