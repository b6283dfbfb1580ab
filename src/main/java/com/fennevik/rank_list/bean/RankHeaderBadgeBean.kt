package com.fennevik.rank_list.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * 勋章排行榜的前三名
 */
data class RankHeaderBadgeBean (
    var rank1: RankItemBadgeBean? = null,
    var rank2: RankItemBadgeBean? = null,
    var rank3: RankItemBadgeBean? = null
) : JsonBean()
