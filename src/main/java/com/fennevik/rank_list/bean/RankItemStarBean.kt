/*
 * Holds just the score and an optional rank for one ranking entry, read by Gson.
 */
package com.fennevik.rank_list.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class RankItemStarBean(
    @SerializedName("score")
    var score: Long = 0,

    @SerializedName("rank")
    var rank: Long? = null,
) : JsonBean()
