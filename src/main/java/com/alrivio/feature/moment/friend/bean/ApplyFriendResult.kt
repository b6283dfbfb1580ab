/*
 * Carries an application status code and an optional URL, both null until set.
 */
package com.alrivio.feature.moment.friend.bean

import com.alrivio.core.common.bean.JsonBean

class ApplyFriendResult : JsonBean() {
    var apply_friend_status: Int? = null
    var jump_url: String? = null
}
