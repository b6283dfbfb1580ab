package com.alrivio.core.common.data.game_match

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * memberId has no default and must always be passed; seatIndex defaults to -1, progress to 0.
 */
data class GmSeatBean(
    @c_2("seat_index")
    var seatIndex: Int = -1,
    @c_2("id")
    var id: String? = null,
    @c_2("member_id")
    var memberId: Int?,
    @c_2("avatar")
    var avatar: String? = null,
    @c_2("nickname")
    var nickname: String? = null,
    @c_2("progress")
    var progress: Int = 0,
    @c_2("is_ai")
    var isAi :Boolean = false,
    @c_2("is_host")
    var isHost :Boolean = false
):JsonBean()
