package com.fennevik.rank_list.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * 魅力排行榜的前三名
 */
data class RankHeaderCharmBean (
    var rank1: RankItemCharmBean? = null,
    var rank2: RankItemCharmBean? = null,
    var rank3: RankItemCharmBean? = null
) : JsonBean()
