package com.fennevik.rank_list.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * rank and levelUpScore may be null, so callers must check; memberId and score default to 0.
 */
data class RankItemAnchorBean(
    @c_2("id")
    var id: String? = null,
    @c_2("member_id")
    var memberId: Long = 0,
    @c_2("nickname")
    var nickname: String? = null,
    @c_2("avatar")
    var avatar: String? = null,
    @c_2("rank")
    var rank: Long? = null,
    @c_2("score")
    var score: Long = 0,
    @c_2("vip_info")
    var vip: RankVipBean? = null,
    @c_2("avatar_frame")
    var avatarFrame: RankFrameBean? = null,
    @c_2("delta")
    var levelUpScore: Long? = null,
) : JsonBean()
