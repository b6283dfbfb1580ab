/*
 * Holds one entry of the moment notification list: a comment, a like or a friend or small-team
 * request. meta_type says which kind it is, and jump_type with jump_id names what to open. The
 * SerializedName annotations let Gson turn the server's JSON strings into the enum constants
 * below.
 */
package com.alrivio.business.moment.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.feature.moment.common.bean.MomentComment
import com.google.gson.annotations.SerializedName

/**
 * 评论|点赞 对象
 * 点赞好友请求
 */
class ReplyNotification : JsonBean() {
    var id: String? = ""

    // 元ID
    var meta_id: String? = ""

    // 回复人对象
    var member: Member? = null

    // 回复内容
    var content: String? = null
    var html_content: String? = null

    // 类型
    var meta_type: MetaType? = null

    // 帖子或评论的点赞数量
    var like_peoples: Int? = 0

    // 跳转的类型
    var jump_type: JumpType? = null

    // 跳转ID
    var jump_id: String? = ""

    // 相关动态及评论
    var moment_comment: MomentComment? = null

    // 发送时间
    var created_at: String? = null

    var extra_type: ExtraType? = null

    var extra_content: String? = null

    var isCloseFriend: Boolean? = false

    // 是否已读
    var is_read: Boolean = true
    var content_category: Int? = null

    // 点赞用户的昵称
    var like_nicknames: String? = null

    /**
     * Gson matches the serialized name, not the constant name, so "MomentLike" becomes
     * MOMENT_LIKE. A string outside this list leaves meta_type null.
     */
    enum class MetaType {

        @SerializedName("MomentComment")
        MOMENT_COMMENT,

        @SerializedName("MomentLike")
        MOMENT_LIKE,

        @SerializedName("MomentCommentLike")
        MOMENT_COMMENT_LIKE,

        @SerializedName("FriendRequest")
        FRIEND_REQUEST,

        @SerializedName("SmallTeamsRequest")
        SMALL_TEAMS_REQUEST
    }

    /**
     * Lowercase JSON values such as "video" map onto these upper-case constants.
     */
    enum class ExtraType {
        @SerializedName("image")
        IMAGE,

        @SerializedName("text")
        TEXT,

        @SerializedName("video")
        VIDEO

    }

    /**
     * Tells what jump_id points to, either "moment_comment" or "moment".
     */
    enum class JumpType {
        @SerializedName("moment_comment")
        MOMENT_COMMENT,

        @SerializedName("moment")
        MOMENT
    }

}
