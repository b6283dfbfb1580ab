package com.alrivio.core.common.data.game_match

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * nickname here carries key "nick_name", unlike "nickname" in GmSeatBean.
 */
data class MemberAvatarBean(
    @c_2("nick_name")
    var nickname: String? = null,
    @c_2("avatar")
    var avatar: String? = null,
    @c_2("avatar_frame")
    var avatarFrame: String? = null
):JsonBean()
