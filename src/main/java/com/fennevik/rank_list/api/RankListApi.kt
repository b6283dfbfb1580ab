package com.fennevik.rank_list.api

import com.alrivio.core.common.api.ResponseBaseBean
import com.fennevik.rank_list.bean.RankListAnchorBean
import com.fennevik.rank_list.bean.RankListBadgeBean
import com.fennevik.rank_list.bean.RankListCharmBean
import com.fennevik.rank_list.bean.RankListCpBean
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

    /** The gift flow of one room so far, with its total. */
    @GET("/v6/rank/room_transactions")
    fun getRoomTransactions(
        @Query("room_id") roomId: String?,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Call<ResponseBaseBean<RankListRoomTransactionBean>>
}
