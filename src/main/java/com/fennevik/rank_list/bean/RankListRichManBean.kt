/*
 * Holds a rich-man ranking response, reading the caller's own entry from the self key rather than
 * self_info.
 */
package com.fennevik.rank_list.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * isRefresh and headerItem have no SerializedName, so Gson matches them only by their own names.
 */
data class RankListRichManBean(
    @SerializedName("member_list")
    var list: ArrayList<RankItemRichManBean>? = null,
    @SerializedName("self")
    var self: RankItemRichManBean? = null,
    @SerializedName("delta")
    var delta: Long = 0, //接口返回的差值
    var isRefresh: Boolean = false, //数据是否刷新
    var headerItem: RankHeaderRichManBean? = null
): JsonBean()
