package relation

import app.client.NetworkManager
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.member.FriendFollowBean
import com.alrivio.core.common.data.miner.StealMineResultBean
import com.alrivio.core.common.data.relation.PlaymateListBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The requests of the Playmates tab and of the home shell's playmate badges: the playmate list
 * (the same room_intimate playmate_list that DranoLorApi and MiningApiService read), the
 * add-playmate applications, the playmates whose mines wait to be stolen, the relation counts and
 * the steal itself.
 */
interface RelationApi {

    /**
     * One page of the playmate list. [type] 100 asks for the member's playmates, 110 for the
     * recommended ones; [paged] false asks for the whole list at once.
     */
    @GET("/v6/room_intimate/playmate_list")
    fun fetchList(
        @Query("room_id") roomId: Int,
        @Query("page") page: Int,
        @Query("type") type: Int,
        @Query("is_page") paged: Boolean
    ): Call<ResponseBaseBean<PlaymateListBean>>

    /** The playmate list read for its steal counts (pepper_steal_count) only. */
    @GET("/v6/room_intimate/playmate_list")
    fun getPlaymateList(
        @Query("room_id") roomId: Int,
        @Query("is_page") paged: Boolean
    ): Call<ResponseBaseBean<PlaymateListBean>>

    /** The add-playmate applications (MiningApiService.getApplyAddMePlaymates, as a Call). */
    @GET("/v6/room_intimate/playmate_apply_list")
    fun getApplyList(
        @Query("room_id") roomId: Int,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("only_unread") onlyUnread: Boolean
    ): Call<ResponseBaseBean<PlaymateListBean>>

    /**
     * One page of the playmates whose mines wait to be stolen; each item's remain_seconds is the
     * time left until its mine can be stolen (path: judgement call, beside the other mining steal
     * requests).
     */
    @GET("/live/v6/mining/steal_list")
    fun fetchPending(@Query("page") page: Int): Call<ResponseBaseBean<PlaymateListBean>>

    /** The member's follow, fan, friend and playmate-application counts. */
    @GET("/members/v6/relation_count")
    fun fetchFriendFollow(@Query("member_id") memberId: String): Call<ResponseBaseBean<FriendFollowBean>>

    /**
     * Steals from the mine of member [id]; [popUpSteal] tells the steal made from the pop-up
     * (path: judgement call, beside the mining requests).
     */
    @FormUrlEncoded
    @POST("/live/v6/mining/steal")
    fun stealMine(
        @Field("id") id: String?,
        @Field("pop_up") popUpSteal: Boolean
    ): Call<ResponseBaseBean<StealMineResultBean>>

    companion object {
        @JvmStatic
        fun getService(): RelationApi = NetworkManager.createService(RelationApi::class.java)
    }
}
