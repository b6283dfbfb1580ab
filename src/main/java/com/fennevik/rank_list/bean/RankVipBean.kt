/*
 * Maps a VIP level and the title_bg string, stored as titleIcon; level stays 0 when absent.
 */
package com.fennevik.rank_list.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class RankVipBean(
    @SerializedName("level")
    var level: Int = 0,
    @SerializedName("title_bg")
    var titleIcon: String? = null,
):JsonBean()
