/*
 * Builds the moment_expose analytics event, using the same property keys as moment_click minus the
 * clicked element content.
 */
package app.moment

/**
 *  动态曝光事件 上报
 */
class MomentExposeEvent(
    val title5: String?,
    val momentId: String?,//动态的id，唯一标识
    val recommendId: String?,//推荐分数id
    val targetId: String?,//拥有者id
    val daltaviaTargetId: String?,
    val isFirstMoment: Boolean,                     // 是否首条动态
    val userIsReal: Boolean                         // 我是否已经完成名单验证
    ) : MomentEvent("moment_expose",title5) {
    /**
     * This init runs after the MomentEvent init, so $title is already set when these properties
     * are added.
     */
    init {
        put("moment_id",this.momentId)
        put("recommend_id",this.recommendId)
        put("target_user_id",this.targetId)
        put("wp_target_user_id",this.daltaviaTargetId)
        put("is_first_moment",this.isFirstMoment)// 是否首条动态
        put("user_is_real",this.userIsReal)// 我是否已经完成名单验证
    }
}
