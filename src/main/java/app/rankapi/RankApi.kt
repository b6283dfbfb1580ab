package app.rankapi

import com.alrivio.core.common.api.ResponseBaseBean
import com.fennevik.rank_list.bean.RankListRoomTransactionBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The room gift flow as the rank routes ask for it (RankListRoutes.fetchRoomTransactions: the
 * first page of six, for the room banner): the same endpoint as RankListApi.getRoomTransactions,
 * with the period (rank_type) and whether the answer carries the room's total (with_total). These
 * two query names are a judgement from the call's arguments.
 */
interface RankApi {
    @GET("/v6/rank/room_transactions")
    fun getRoomTransactions(
        @Query("room_id") roomId: String?,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("rank_type") rankType: Int,
        @Query("with_total") withTotal: Boolean
    ): Call<ResponseBaseBean<RankListRoomTransactionBean>>
}
