package com.fennevik.rank_list.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * 主播排行榜的前三名
 */
data class RankHeaderAnchorItemBean (
        var rank1:RankItemAnchorBean?=null,
        var rank2:RankItemAnchorBean?=null,
        var rank3:RankItemAnchorBean?=null
) : JsonBean()
