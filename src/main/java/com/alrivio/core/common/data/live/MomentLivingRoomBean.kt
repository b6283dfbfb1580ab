package com.alrivio.core.common.data.live

import com.alrivio.core.common.bean.JsonBean

/**
 * 动态转存的所有房间
 */
class MomentLivingRoomBean(
        var nickname: String = "",
        var id: String? = null,
        var member_id: String? = null,
        var avatar_url: String = "",
        var online: Boolean = false,
        var relation: Int =0,//是否关注
        var room: MomentLivingRoomInfoBean? = null): JsonBean()
