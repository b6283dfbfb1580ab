/*
 * Holds a pairing ranking response, read from the list key rather than member_list, and with no
 * delta field.
 */
package com.fennevik.rank_list.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * An empty or missing list key leaves list null.
 */
data class RankListCpBean(
    @SerializedName("list")
    var list: ArrayList<RankItemCpBean>? = null,

    @SerializedName("self")
    var self: RankItemCpBean? = null,

    var isRefresh: Boolean = false,

    var headerItem: RankHeaderCpItemBean? = null

) : JsonBean()
