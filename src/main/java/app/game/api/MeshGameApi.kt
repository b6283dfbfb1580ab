/*
 * Declares Retrofit suspend calls for an in-room game feature: jackpot and member lookups, the
 * rose balance, the game list, effect reporting and its panel, and a token code.
 */
package app.game.api

import app.annotation.RuntimeMethodMarker
import com.alrivio.core.common.data.member.GiftRoseBean
import com.alrivio.core.common.data.member.Member
import com.velneto.game.mesh.bean.FootballGameParamBean
import com.velneto.game.mesh.bean.MeshFootballGameEffectListBean
import com.velneto.game.mesh.bean.MeshTokenBean
import com.velneto.ui.res.jackpot.JackpotInfoBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import response.ResponseWrapper

/**
 * The first three paths lack a leading slash, so Retrofit resolves them beneath the base URL's
 * path; the others start with one and resolve from the host root. The first three also declare
 * non-null results and the other four nullable ones, and getGameList returns an untyped
 * ResponseWrapper for the caller to unpack.
 */
interface MeshGameApi {

    /**
     * 获取奖池信息
     */
    @RuntimeMethodMarker
    @GET("v6/game/jackpot/info")
    suspend fun getJackpotInfo(@Query("room_id") roomId: String): JackpotInfoBean

    /**
     * 查询个人信息
     */
    @RuntimeMethodMarker
    @GET("members/v6/info")
    suspend fun getMemberInfo(@Query("member_id") memberId: String): Member

    /**
     * 查询个人钱包:玫瑰
     */
    @GET("member-asset/v6/asset")
    @RuntimeMethodMarker
    suspend fun getGiftRoseAsset(): GiftRoseBean


    /**
     * 获取游戏列表
     */
    @GET("/v6/game/baishun/get_game_list")
    @RuntimeMethodMarker
    suspend fun getGameList(
        @Query("all_mesh_game") allMeshGame: Boolean,
        @Query("room_id") roomId: String
    ): ResponseWrapper?


    /**
     * 上报效果
     */
    @POST("/v6/game/baishun/report_use_effect")
    @RuntimeMethodMarker
    suspend fun reportUseEffect(@Body param: FootballGameParamBean): Any?

    /**
     * 获取效果列表
     */
    @GET("/v6/game/baishun/get_use_effect_panel")
    @RuntimeMethodMarker
    suspend fun getUseEffectPanel(@Query("game_id") gameId: Long): MeshFootballGameEffectListBean?

    /**
     * 获取token
     */
    @GET("/v6/game/baishun/get_code")
    @RuntimeMethodMarker
    suspend fun getCode(): MeshTokenBean?
}
