/*
 * Declares the Retrofit GET calls for the monopoly feature as suspend functions, each returning a
 * nullable bean, so callers must handle a null body. Room-scoped calls send the room id as the
 * room_id query parameter. The entrance endpoint is declared twice, once with and once without
 * that parameter, and the farm recommendation call takes no parameters at all.
 */
package app.monopoly

import retrofit2.http.GET
import retrofit2.http.Query
import app.annotation.RuntimeMethodMarker
import com.velneto.monopoly.bean.MonopolyBean
import com.velneto.monopoly.bean.MonopolyFamilyRankBean
import com.velneto.monopoly.bean.MonopolyMatchBean
import com.velneto.monopoly.bean.MonopolyRecommendBean

interface MonopolyApi {

    /**大富翁入口信息*/
    @GET("/v6/game/self/get_monopoly_entrance")
    @RuntimeMethodMarker
    suspend fun getMonopolyEntranceByRoom(@Query("room_id") roomId: Int): MonopolyBean?

    /**大富翁入口信息/无room_id*/
    @GET("/v6/game/self/get_monopoly_entrance")
    @RuntimeMethodMarker
    suspend fun getMonopolyEntrance()  : MonopolyBean?

    /** 大富翁 - 比赛数据*/
    @GET("/v6/game/self/get_monopoly_game_rank")
    @RuntimeMethodMarker
    suspend fun getMonopolyGameRank(@Query("room_id") roomId:Int) : MonopolyFamilyRankBean?

    /** 大富翁 - 游戏信息*/
    @GET("/v6/game/self/get_monopoly_game_info")
    @RuntimeMethodMarker
    suspend fun getMonopolyGameInfo(@Query("room_id") roomId:Int) : MonopolyMatchBean?

    /** 大富翁 - 小游戏接口/切接口数据*/
    @GET("/v6/game/self/get_family_monopoly_farm_recomm")
    @RuntimeMethodMarker
    suspend fun getFamilyMonopolyFarmRecomm() : MonopolyRecommendBean?
}
