/*
 * Holds a room transaction ranking response: the member list, the caller's own entry, delta and
 * the total_score value.
 */
package com.fennevik.rank_list.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * isRefresh and headerItem have no SerializedName, so Gson matches them only by their own names.
 */
data class RankListRoomTransactionBean(
    @SerializedName("member_list")
    var list: ArrayList<RankItemRoomTransactionBean>? = null,
    @SerializedName("self")
    var self: RankItemRoomTransactionBean? = null,
    @SerializedName("delta")
    var delta: Long = 0, //接口返回的差值
    @SerializedName("total_score")
    var totalScore: Long = 0, //总分
    var isRefresh: Boolean = false, //数据是否刷新
    var headerItem: RankHeaderRoomTransactionBean? = null
): JsonBean()
