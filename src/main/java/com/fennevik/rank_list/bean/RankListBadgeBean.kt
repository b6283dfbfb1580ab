package com.fennevik.rank_list.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * Every field has a default; list and self may be null, delta zero.
 */
data class RankListBadgeBean(
    @c_2("member_list")
    var list: ArrayList<RankItemBadgeBean>? = null,

    @c_2("self")
    var self: RankItemBadgeBean? = null,

    @c_2("delta")
    var delta: Long = 0,

    var isRefresh: Boolean = false,

    var headerItem: RankHeaderBadgeBean? = null

) : JsonBean()
