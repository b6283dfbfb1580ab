/*
 * Records an emoticon id and count for a target, with member details as FriendBean and
 * RecommendMember.
 */
package com.alrivio.business.moment.bean

import com.alrivio.core.common.bean.JsonBean

class IMEmojiChangeBean: JsonBean() {
    var target_id: String? = null
    var emoticon_id: Int? = null
    /**
     * A null num counts as zero, so isLongClickEmoji is true only for two or more.
     */
    var num: Int? = null
    var member_id: String? = null
    var member: FriendBean? = null
    var make_friend_user_data: RecommendMember? = null
    var emoji_update_at: Long? = null
    // 是否超过一个
    fun isLongClickEmoji() = (num ?: 0) > 1
}
