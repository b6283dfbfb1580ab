/*
 * Holds up to three game ranking entries, each null until set.
 */
package com.fennevik.rank_list.bean

import com.alrivio.core.common.bean.JsonBean

data class RankHeaderGameBean(
    var rank1: RankItemGameBean? = null,
    var rank2: RankItemGameBean? = null,
    var rank3: RankItemGameBean? = null,
) : JsonBean()
