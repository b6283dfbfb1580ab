/*
 * Groups three RankItemRichManBean slots, rank1 to rank3, each null until assigned.
 */
package com.fennevik.rank_list.bean

import com.alrivio.core.common.bean.JsonBean

data class RankHeaderRichManBean(
    var rank1: RankItemRichManBean? = null,
    var rank2: RankItemRichManBean? = null,
    var rank3: RankItemRichManBean? = null,
) : JsonBean()
