/*
 * Holds a family ranking response built from public room entries, with the caller's entry kept in
 * mine.
 */
package com.fennevik.rank_list.bean

import com.cydanix.feature.common.bean.bean.liveroom.PublicRoomListData
import com.alrivio.core.common.bean.JsonBean

/**
 * No field is annotated, so Gson looks up the exact names, including mine_subtract and has_more.
 */
data class RankListFamilyBean(
    var list: ArrayList<PublicRoomListData>? = null,

    var mine: PublicRoomListData? = null,

    var mine_subtract: Int? = 0,

    var has_more: Boolean = false,

    var isRefresh: Boolean = false,

    var headerItem: RankHeaderFamilyBean? = null

) : JsonBean()
