/*
 * Holds a member's ids, avatar, nickname, sex and age. Every field is nullable and defaults to
 * null, so the class can be built with no arguments.
 */
package com.alrivio.business.moment.bean

import com.alrivio.core.common.bean.JsonBean

data class FriendBean(
        var member_id: String? = null,
        var id: String? = null,
        var avatar_url: String? = null,
        var nickname: String? = null,
        var sex: Int? = null,
        var age: Int? = null,
) : JsonBean()
