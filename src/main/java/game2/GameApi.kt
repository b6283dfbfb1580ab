/*
 * Declares the Retrofit endpoints for game tabs, player matching and recommended game rooms.
 */
package game2

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import app.annotation.RuntimeMethodMarker
import com.com.velneto.game_entry.bean.DiscoverGameBean
import com.cydanix.feature.common.bean.bean.liveroom.FindGameRoomResult
import com.cydanix.feature.common.bean.bean.liveroom.MatchGameRoomResult
import com.alrivio.core.common.api.ResponseBaseBean

/**
 * The two POST methods send form-encoded fields and return an unstarted Call, so the caller must
 * execute or enqueue it to reach the server.
 */
interface GameApi {
    /**
     * As a suspend function, the parsed body is returned directly, and a null body passes through
     * as null.
     */
    @GET("/live/v6/rooms/game_tabs")
    @RuntimeMethodMarker
    suspend fun getGameTabs(): DiscoverGameBean?
    
    /**
     * 游戏玩家匹配
     */
    @FormUrlEncoded
    @POST("/live/v6/activity/game_player/match")
    fun matchGamePlayer(
        @Field("game_ty") game_ty: Long,
        @Field("cancel") cancel: Int,
        @Field("page") page: Int
    ): Call<ResponseBaseBean<MatchGameRoomResult?>>
    
    /**
     * 查找推荐的游戏房间
     * @param game_ty 游戏类型
     * @param isCreate 是否创建房间
     */
    @FormUrlEncoded
    @POST("/live/v6/rooms/recommend_game_room")
    fun findGameRoom(
        @Field("game_ty") game_ty: Int,
        @Field("is_create") isCreate: Boolean = false,
        @Field("is_mesh") isMesh: Boolean = false,
    ): Call<ResponseBaseBean<FindGameRoomResult?>>
}
