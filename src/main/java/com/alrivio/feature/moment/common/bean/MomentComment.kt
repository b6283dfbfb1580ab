/*
 * Models one comment on a moment, with its author, the member it replies to, and like and reply
 * counts. The camelCase fields near the end hold list display state, not comment data.
 */
package com.alrivio.feature.moment.common.bean

import com.alrivio.core.common.bean.JsonBean

import java.io.Serializable
import java.util.ArrayList

class MomentComment : JsonBean(), Serializable {
    companion object {
        /**
         * A fixed serialVersionUID keeps Java-serialized comments readable after fields are added.
         */
        private const val serialVersionUID = 1L
    }
    var allow_delete: Boolean = false
    var comment_count: Int = 0
    var commented_by_moment_author: Boolean = false
    var content: String? = null
    var created_at: String? = null
    var has_more: Boolean = false
    var hot: Boolean = false
    var is_like: Boolean = false
    /**
     * Replies use the same type, so the nesting depth depends only on the data.
     */
    var level_two: ArrayList<MomentComment>? = null
    var like_count: Int = 0
    var moment_author_like: Boolean = false
    var moment_id: String? = null
    var member: MomentMember? = null
    /**
     * id and parent_id start as empty strings rather than null.
     */
    var id: String? = ""
    var parent_id: String? = ""
    var sub_comment_count: Int = 0
    var replied_member: MomentMember? = null

    var moreCommentBtnText: String? = null  // 更多评论
    var putAwayBtnText: String? = null    // 收起评论

    var isSentSubComment = false

    // 二级评论有子评论
    var isExpand = false
    var isOneLevel = false  // 是否一级评论
    // 是否是加载更多时的第一页评论
    var isLoadMoreFirstPage: Boolean = false
    // 二级评论高亮显示
    var showHighlight = false
}
