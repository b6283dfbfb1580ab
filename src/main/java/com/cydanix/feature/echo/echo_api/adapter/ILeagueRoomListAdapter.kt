/*
 * Abstract RecyclerView adapter for the league room list, combining shared display state with a
 * required set of list operations. The mutable fields hold the style, paging counters and the
 * featured, rank and banner data for subclasses and callers to read and write. The abstract
 * methods cover reading and setting the room list and inserting pre-heat, ad and rank items at a
 * position, with an isNotify flag passed through to the implementation.
 */
package com.cydanix.feature.echo.echo_api.adapter

import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.common.bean.bean.RankListBean
import com.cydanix.feature.common.bean.bean.ad.AdInfo
import com.cydanix.feature.common.bean.bean.liveroom.PublicRoomListData
import com.cydanix.feature.common.bean.bean.preheat.PreHeatActivityBean

abstract class ILeagueRoomListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // 房间列表展示样式
    var style = 0

    // 当前加载索引
    var pageIndex: Int = 0

    var totalCount: Int = 0

    // 精选房间
    var featuredRoom: PublicRoomListData? = null

    // 排行榜
    var rankData: RankListBean? = null

    // banner
    var bannerRoom: PublicRoomListData? = null


    /**
     * The return type is nullable, so callers must handle a null result.
     */
    abstract fun getRoomList(): List<PublicRoomListData>?
    abstract fun addPreHeatItem(bean: PreHeatActivityBean)
    abstract fun setRoomList(data: List<PublicRoomListData>?)
    abstract fun replaceRoomList(data: List<PublicRoomListData>?)
    abstract fun insertPreHeatItems(
        preHeatActivityItems: List<PreHeatActivityBean>?,
        position: Int,
        isNotify: Boolean
    )

    abstract fun insertAdItems(
        adItems: List<AdInfo>,
        position: Int,
        isNotify: Boolean
    )

    abstract fun insertRankData(rankData: RankListBean?, position: Int, isNotify: Boolean)
    abstract fun setRoomClickListener(listener: PreHeatActivityListener?)
}
