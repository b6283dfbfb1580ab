package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * Numeric fields are non-null and default to 0, unlike the nullable id, nickname and avatar.
 */
data class VisitorUserInfo(
    @c_2("id")
    val id: String? = null,
    @c_2("member_id")
    val memberId: Long = 0,
    @c_2("nickname")
    val nickname: String? = null,
    @c_2("avatar_url")
    val avatar: String? = null,
    @c_2("sex")
    val gender: Int = 0,
    @c_2("vip_level")
    val vipLevel: Int = 0,
    @c_2("join_room_ts")
    val joinRoomTs: Long = 0,
) : JsonBean()
