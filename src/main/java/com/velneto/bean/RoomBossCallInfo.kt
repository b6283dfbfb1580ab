package com.velneto.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * boss召唤信息
 *
 */
data class RoomBossCallInfo(
    /**
     * 房间id
     */
    var roomId: String,
    /**
     * 是否已关注
     */
    var isFollowed: Boolean = false,
): JsonBean()
