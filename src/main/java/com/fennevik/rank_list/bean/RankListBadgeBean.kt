/*
 * Holds a badge ranking response that Gson fills from the member_list, self and delta keys, with
 * absent keys left at their defaults.
 */
package com.fennevik.rank_list.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * isRefresh and headerItem carry no annotation, so Gson matches them by field name.
 */
data class RankListBadgeBean(
    @SerializedName("member_list")
    var list: ArrayList<RankItemBadgeBean>? = null,

    @SerializedName("self")
    var self: RankItemBadgeBean? = null,

    @SerializedName("delta")
    var delta: Long = 0,

    var isRefresh: Boolean = false,

    var headerItem: RankHeaderBadgeBean? = null

) : JsonBean()
