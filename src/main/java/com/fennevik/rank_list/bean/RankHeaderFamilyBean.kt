package com.fennevik.rank_list.bean

import com.cydanix.feature.common.bean.bean.liveroom.PublicRoomListData
import com.alrivio.core.common.bean.JsonBean

/**
 * 家族排行榜的前三名
 */
data class RankHeaderFamilyBean (
    var rank1: PublicRoomListData? = null,
    var rank2: PublicRoomListData? = null,
    var rank3: PublicRoomListData? = null
) : JsonBean()
