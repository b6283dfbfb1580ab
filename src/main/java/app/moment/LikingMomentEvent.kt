/*
 * Builds the liking_moment analytics event; the MomentEvent constructor puts $title first, then
 * this init adds the moment, recommendation, owner and like-type values.
 */
package app.moment

/**
 *  点赞动态 的数据埋点
 */
class LikingMomentEvent(
    val title6: String? = null,
    val momentId: String? = null,//动态的id，唯一标识
    val recommendId: String? = null,//推荐分数id
    val targetId: String? = null,//动态拥有者id
    val daltaviaTargetId: String? = null,
    val like_type: String? = null,//动态喜欢类型
    ) : MomentEvent("liking_moment",title6) {

    init {
        put("liking_moment_id",this.momentId)
        put("recommend_id",this.recommendId)
        put("liking_moment_owner_id",this.targetId)
        put("liking_moment_wp_owner_id",this.daltaviaTargetId)
        put("liking_type",this.like_type)
    }

}
