/*
 * Gson maps a ranking response: the "member_list" rows, the caller's own row under "self", and a
 * delta value.
 */
package com.fennevik.rank_list.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * isRefresh and headerItem have no SerializedName, so Gson matches them only by their field names.
 */
data class RankListAnchorBean(
    @SerializedName("member_list")
    var list: ArrayList<RankItemAnchorBean>? = null,

    @SerializedName("self")
    var self: RankItemAnchorBean? = null,

    @SerializedName("delta")
    var delta: Long = 0L,

    var isRefresh: Boolean = false,

    var headerItem: RankHeaderAnchorItemBean? = null,
) : JsonBean()
