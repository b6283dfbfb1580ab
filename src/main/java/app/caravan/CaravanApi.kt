package app.caravan

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import app.annotation.RuntimeMethodMarker
import app.client.NetworkManager
import com.alrivio.feature.game_caravan.bean.CaravanAttackBean
import com.alrivio.feature.game_caravan.bean.CaravanBattleListResponse
import com.alrivio.feature.game_caravan.bean.CaravanEventListResponse
import com.alrivio.feature.game_caravan.bean.CaravanInfoBean
import com.alrivio.feature.game_caravan.bean.MemberEnergyInfoBean

/**
 * 商队游戏 API 接口
 * 
 * 提供商队游戏相关的API调用方法
 */
interface CaravanApi {

    /**
     * getApi() builds the service through NetworkManager on each call. Energy endpoints sit under
     * /member-asset while the rest are under /live. Every method is a suspend function, so it must
     * be called from a coroutine. help and rescue return Any?, so callers get no typed bean back.
     */
    companion object {
        /**
         * 获取 API 实例
         */
        fun getApi(): CaravanApi {
            // Passing the interface class lets NetworkManager read the path and parameter
            // annotations on each method.
            return NetworkManager.createService(CaravanApi::class.java)
        }
    }

    // ==================== 商队管理 ====================

    /**
     * 创建商队
     * @return 商队信息
     */
    @POST("/live/v6/game/caravan/create")
    @RuntimeMethodMarker
    suspend fun create(): CaravanInfoBean

    /**
     * 获取最近的商队信息
     * @param userId 用户ID
     * @param isRead 是否已读
     * @return 商队信息
     */
    @GET("/live/v6/game/caravan/last")
    @RuntimeMethodMarker
    suspend fun getLastCaravan(
        @Query("user_id") userId: String?,
        @Query("is_read") isRead: Boolean
    ): CaravanInfoBean

    /**
     * 刷新奖励
     * @return 商队信息
     */
    @POST("/live/v6/game/caravan/award/refresh")
    @RuntimeMethodMarker
    suspend fun refreshAward(): CaravanInfoBean

    // ==================== 体力值（Energy）相关 ====================

    /**
     * 购买体力值
     * @param useFree 是否使用免费购买
     * @return 体力值信息
     */
    @FormUrlEncoded
    @POST("/member-asset/v6/game/energy/buy")
    @RuntimeMethodMarker
    suspend fun buyEnergy(
        @Field("use_free") useFree: Boolean
    ): MemberEnergyInfoBean
    /**
     * 获取体力值购买信息
     * @return 体力值信息
     */
    @GET("/member-asset/v6/game/energy/buy_info")
    @RuntimeMethodMarker
    suspend fun getEnergyBuyInfo(): MemberEnergyInfoBean
    // ==================== 战斗（Battle）相关 ====================

    /**
     * 获取可抢夺的商队列表
     * @return 可抢夺列表信息
     */
    @GET("/live/v6/game/caravan/stealable")
    @RuntimeMethodMarker
    suspend fun getStealableList(): CaravanBattleListResponse

    /**
     * 获取商队事件列表
     * @param caravanId 商队ID
     * @return 商队事件列表
     */
    @GET("/live/v6/game/caravan/events")
    @RuntimeMethodMarker
    suspend fun getEvents(
        @Query("caravan_id") caravanId: String?
    ): CaravanEventListResponse

    /**
     * 抢夺
     * @param caravanId 商队ID
     * @return 商队攻击结果
     */
    @FormUrlEncoded
    @POST("/live/v6/game/caravan/attack")
    @RuntimeMethodMarker
    suspend fun attack(
        @Field("caravan_id") caravanId: String?
    ): CaravanAttackBean

    /**
     * 求助
     * @param battleRecordId 商队攻击事件ID
     * @param familyId 家族ID
     * @return 响应数据
     */
    @FormUrlEncoded
    @POST("/live/v6/game/caravan/help")
    @RuntimeMethodMarker
    suspend fun help(
        @Field("battle_record_id") battleRecordId: String?,
        @Field("family_id") familyId: String?
    ): Any?

    /**
     * 救援
     * @param battleRecordId 商队攻击事件ID
     * @param caravanId 商队ID
     * @return 响应数据
     */
    @FormUrlEncoded
    @POST("/live/v6/game/caravan/rescue")
    @RuntimeMethodMarker
    suspend fun rescue(
        @Field("battle_record_id") battleRecordId: String?,
        @Field("caravan_id") caravanId: String?
    ): Any?
}
