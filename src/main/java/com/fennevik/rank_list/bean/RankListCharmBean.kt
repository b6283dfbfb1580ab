/*
 * Holds a charm ranking response that Gson fills from the member_list, self and delta keys into
 * the charm item types.
 */
package com.fennevik.rank_list.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor for Gson to build from.
 */
data class RankListCharmBean(
    @SerializedName("member_list")
    var list: ArrayList<RankItemCharmBean>? = null,

    @SerializedName("self")
    var self: RankItemCharmBean? = null,

    @SerializedName("delta")
    var delta: Long = 0,

    var isRefresh: Boolean = false,

    var headerItem: RankHeaderCharmBean? = null

) : JsonBean()
