/*
 * Carries a member's nickname, avatar and avatar frame, read from the JSON keys nick_name, avatar
 * and avatar_frame.
 */
package com.alrivio.core.common.data.game_match

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null.
 */
data class MemberAvatarBean(
    @SerializedName("nick_name")
    var nickname: String? = null,
    @SerializedName("avatar")
    var avatar: String? = null,
    @SerializedName("avatar_frame")
    var avatarFrame: String? = null
):JsonBean()
