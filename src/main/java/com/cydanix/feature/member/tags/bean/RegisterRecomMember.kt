/*
 * Holds a member's profile fields and tag list, with a sex check.
 */
package com.cydanix.feature.member.tags.bean

import com.alrivio.core.common.bean.JsonBean

class RegisterRecomMember : JsonBean() {
    var avatar_url: String? = null
    var nickname: String? = null
    var saying: String? = null
    var sex: Int? = null
    var user_id: String? = null
    var tags: List<UserTag>? = null

    /**
     * Only a sex value of 0 counts as male; null or any other value gives false.
     */
    fun isMale(): Boolean {
        return sex == 0
    }
}
