/*
 * Holds one page of a playmate list decoded from JSON, together with the caller's remaining and
 * maximum steal counts.
 */
package com.alrivio.core.common.data.relation

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * With no has_more key, hasMore stays false and the page reads as the last one; isRefresh has no
 * SerializedName.
 */
data class PlaymateListBean(
    @SerializedName("list") var list: List<PlaymateItemBean>? = null,
    @SerializedName("has_more") var hasMore: Boolean = false,
    @SerializedName("steal_times") var selfStealRemainCount: Int = 0,   //自己剩余次数
    @SerializedName("steal_times_max") var selfStealMaxCount: Int = 0,  //自己最大次数
    @SerializedName("pepper_steal_count") var pepperStealCount: Int = 0,
    var isRefresh: Boolean = false  //是否刷新,本地用的变量
) : JsonBean()
