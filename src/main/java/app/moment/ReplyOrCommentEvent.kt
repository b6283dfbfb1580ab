/*
 * Builds the reply_or_comment analytics event, adding the moment, recommendation and owner ids
 * under reply_or_comment-prefixed keys after the inherited $title.
 */
package app.moment

/**
 *  回复或评论动态 的数据埋点
 */
class ReplyOrCommentEvent(
    val title4: String?,
    val momentId: String?,//动态的id，唯一标识
    val recommendId: String?,//推荐分数id
    val targetId: String?,//拥有者id
    val daltaviaTargetId: String?,

    ) : MomentEvent("reply_or_comment",title4) {
    init {
        put("reply_or_comment_moment_id",this.momentId)
        put("recommend_id",this.recommendId)
        put("reply_or_comment_owner_id",this.targetId)
        put("reply_or_comment_wp_owner_id",this.daltaviaTargetId)
    }

}
