package com.fennevik.rank_list.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * Unlike the badge and charm beans, this one carries no delta.
 */
data class RankListCpBean(
    @c_2("list")
    var list: ArrayList<RankItemCpBean>? = null,

    @c_2("self")
    var self: RankItemCpBean? = null,

    var isRefresh: Boolean = false,

    var headerItem: RankHeaderCpItemBean? = null

) : JsonBean()
