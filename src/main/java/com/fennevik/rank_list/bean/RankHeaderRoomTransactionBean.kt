/*
 * Groups three RankItemRoomTransactionBean slots named rank1 to rank3; any slot left unset stays
 * null.
 */
package com.fennevik.rank_list.bean

import com.alrivio.core.common.bean.JsonBean

data class RankHeaderRoomTransactionBean(
    var rank1: RankItemRoomTransactionBean? = null,
    var rank2: RankItemRoomTransactionBean? = null,
    var rank3: RankItemRoomTransactionBean? = null,
) : JsonBean()
