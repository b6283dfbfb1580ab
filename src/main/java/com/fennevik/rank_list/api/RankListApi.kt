package com.fennevik.rank_list.api

import com.alrivio.core.common.api.ResponseBaseBean
import com.cydanix.feature.common.bean.bean.RankListBean
import com.fennevik.rank_list.bean.RankListAnchorBean
import com.fennevik.rank_list.bean.RankListBadgeBean
import com.fennevik.rank_list.bean.RankListCharmBean
import com.fennevik.rank_list.bean.RankListCpBean
import com.fennevik.rank_list.bean.RankListFamilyBean
import com.fennevik.rank_list.bean.RankListGameBean
import com.fennevik.rank_list.bean.RankListRichManBean
import com.fennevik.rank_list.bean.RankListRoomTransactionBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The native rank lists, one page at a time. rank_name is the list's key (the same names the
 * rank route takes: anchor, charm, cp, game, badge, magnate); rank_type is the period tab.
 */
interface RankListApi {

    @GET("/v6/rank/list")
    fun getAnchorRank(
        @Query("rank_type") rankType: Int,
        @Query("page") page: Int,
        @Query("rank_name") rankName: String = "anchor"
    ): Call<ResponseBaseBean<RankListAnchorBean>>

    @GET("/v6/rank/list")
    fun getCharmRank(
        @Query("rank_type") rankType: Int,
        @Query("page") page: Int,
        @Query("rank_name") rankName: String = "charm"
    ): Call<ResponseBaseBean<RankListCharmBean>>

    @GET("/v6/rank/list")
    fun getCpRank(
        @Query("rank_type") rankType: Int,
        @Query("page") page: Int,
        @Query("rank_name") rankName: String = "cp"
    ): Call<ResponseBaseBean<RankListCpBean>>

    @GET("/v6/rank/list")
    fun getGameRank(
        @Query("rank_type") rankType: Int,
        @Query("page") page: Int,
        @Query("rank_name") rankName: String = "game"
    ): Call<ResponseBaseBean<RankListGameBean>>

    @GET("/v6/rank/list")
    fun getBadgeRank(
        @Query("rank_type") rankType: Int,
        @Query("page") page: Int,
        @Query("rank_name") rankName: String = "badge"
    ): Call<ResponseBaseBean<RankListBadgeBean>>

    @GET("/v6/rank/list")
    fun getRichManRank(
        @Query("rank_type") rankType: Int,
        @Query("page") page: Int,
        @Query("rank_name") rankName: String = "magnate"
    ): Call<ResponseBaseBean<RankListRichManBean>>

    /**
     * Family rooms by rank; room_id names the room the list was opened from, which the answer
     * returns as mine (with mine_subtract, what it lacks to move up). The query names are a
     * judgement from RankListFamilyBean and the other lists.
     */
    @GET("/v6/rank/list")
    fun getFamilyRank(
        @Query("room_id") roomId: String?,
        @Query("page") page: Int,
        @Query("rank_name") rankName: String = "family"
    ): Call<ResponseBaseBean<RankListFamilyBean>>

    /** The gift flow of one room so far, with its total. */
    /** The rank banners shown in the room list (one RankInfo per rank, each with its top users). */
    @GET("/v6/rank/room_list_banner")
    fun getRoomListRankBanner(): Call<ResponseBaseBean<RankListBean>>

    @GET("/v6/rank/room_transactions")
    fun getRoomTransactions(
        @Query("room_id") roomId: String?,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Call<ResponseBaseBean<RankListRoomTransactionBean>>
}
