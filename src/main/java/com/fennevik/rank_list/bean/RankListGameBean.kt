/*
 * Holds a game ranking response: Gson fills the member list, the caller's own entry from
 * self_info, and delta.
 */
package com.fennevik.rank_list.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * list and self stay null when the JSON omits them, so readers must null-check both.
 */
data class RankListGameBean(
    @SerializedName("member_list")
    var list: ArrayList<RankItemGameBean>? = null,
    @SerializedName("self_info")
    var self: RankItemGameBean? = null,
    @SerializedName("delta")
    var delta: Long = 0, //接口返回的差值
    var isRefresh: Boolean = false, //数据是否刷新
    var headerItem: RankHeaderGameBean? = null
): JsonBean()
