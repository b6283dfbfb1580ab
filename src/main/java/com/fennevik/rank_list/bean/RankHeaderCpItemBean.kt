package com.fennevik.rank_list.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * CP排行榜的前三名
 */
data class RankHeaderCpItemBean (
        var rank1: RankItemCpBean? = null,
        var rank2: RankItemCpBean? = null,
        var rank3: RankItemCpBean? = null
) : JsonBean()
