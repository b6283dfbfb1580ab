/*
 * Declares the Retrofit endpoints for game room matching and recommendation, game tabs,
 * recommended streamers, exposure reporting and the moment reward promotion. Each method returns a
 * Call whose payload is wrapped in ResponseBaseBean, so the caller chooses when to execute or
 * enqueue it. Every path starts with a slash, so Retrofit resolves it from the host root and drops
 * any path on the base URL.
 */
package app.discover.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import com.com.velneto.game_entry.bean.DiscoverGameBean
import com.cydanix.feature.common.bean.bean.CommonRewardBean
import com.cydanix.feature.common.bean.bean.liveroom.FindGameRoomResult
import com.cydanix.feature.common.bean.bean.liveroom.MatchGameRoomResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.velneto.discover.bean.DiscoverMomentListBean
import com.velneto.discover.bean.PageRequest

interface GameRoomApi {
    /**
     * 游戏匹配房间
     * @param game_ty int 游戏类型
     * @param cancel int 是否取消匹配
     * @param page int 页码
     */
    @POST("/live/v6/activity/game_player/match")
    @JvmSuppressWildcards
    @FormUrlEncoded
    fun matchGameRoom(
        @Field("game_ty") game_ty: Int,
        @Field("cancel") cancel: Int,
        @Field("page") page: Int
    ): Call<ResponseBaseBean<MatchGameRoomResult>>

    /**
     * 游戏推荐房间
     * @param game_type int 游戏类型
     * @param is_create false|true 是否创建房间
     */
    @POST("/live/v6/rooms/recommend_game_room")
    @JvmSuppressWildcards
    @FormUrlEncoded
    fun recommendGameRoom(
        @Field("game_ty") game_type: Int,
        @Field("is_create") is_create: Boolean
    ): Call<ResponseBaseBean<FindGameRoomResult>>

    /**
     * A plain GET with no parameters, fetching the game tab data as a DiscoverGameBean.
     */
    @GET("/live/v6/rooms/game_tabs")
    @JvmSuppressWildcards
    fun getGameTabs(): Call<ResponseBaseBean<DiscoverGameBean>>

    /**
     * The PageRequest goes out as a serialized request body, not as form fields, because this
     * method has no FormUrlEncoded annotation.
     */
    @POST("/v6/anchor/recommend_user_liver_list")
    @JvmSuppressWildcards
    fun getRecommendLiverList(@Body pageReq: PageRequest?): Call<ResponseBaseBean<DiscoverMomentListBean>>

    /**
     * Retrofit sends a list-valued Field as one repeated mm_list entry per id, so an empty list
     * sends no mm_list entry at all.
     */
    @FormUrlEncoded
    @POST("/v6/anchor/recommend/exposure_report")
    @JvmSuppressWildcards
    fun reportExposure(@Field("mm_list") ids: List<String>): Call<ResponseBaseBean<Any>>

    /**
     * The response is a CommonRewardBean, the same reward type used outside the discover code.
     */
    @GET("/moment/v6/moments/award_promote")
    @JvmSuppressWildcards
    fun getMomentAwardPromote(): Call<ResponseBaseBean<CommonRewardBean>>

}
