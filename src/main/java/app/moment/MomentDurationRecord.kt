/*
 * Decorates a caller-supplied DurationEvent with moment attributes at construction and exposes
 * that same event through durationEvent, so the caller can keep timing and reporting it. Unlike
 * the MomentEvent subclasses, it creates no event of its own, so it writes $title itself.
 */
package app.moment

import statistics.DurationEvent

/**
 * 为时长事件填充动态相关属性
 */
class MomentDurationRecord(
    durationEvent: DurationEvent,
    val title:String?,
    val momentId:String?,
    val recommendId: String?,//推荐分数id
    val targetId: String?,//拥有者id
    val daltaviaTargetId: String?,
    val isFirstMoment: Boolean,
    val userIsReal: Boolean,
    val isSameCity:Boolean
) {
    val durationEvent : DurationEvent = durationEvent
    init {
        this.durationEvent.let {
            it.put("\$title", title)
            it.put("moment_id", momentId)
            it.put("recommend_id", recommendId)
            it.put("target_user_id", targetId)
            it.put("wp_target_user_id", daltaviaTargetId)
            it.put("is_first_moment", isFirstMoment)
            it.put("user_is_real",userIsReal)
            it.put("is_same_city",isSameCity)
        }
    }
}
