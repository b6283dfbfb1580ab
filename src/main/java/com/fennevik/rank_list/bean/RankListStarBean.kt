/*
 * Holds only the caller's own star ranking entry, read from the self key.
 */
package com.fennevik.rank_list.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class RankListStarBean(
    @SerializedName("self")
    var self: RankItemStarBean? = null,
): JsonBean()
