package com.fennevik.rank_list.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * copy() shares the same list; isRefresh and headerItem affect equality too.
 */
data class RankListCharmBean(
    @c_2("member_list")
    var list: ArrayList<RankItemCharmBean>? = null,

    @c_2("self")
    var self: RankItemCharmBean? = null,

    @c_2("delta")
    var delta: Long = 0,

    var isRefresh: Boolean = false,

    var headerItem: RankHeaderCharmBean? = null

) : JsonBean()
