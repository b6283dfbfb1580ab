package api

import app.annotation.RuntimeMethodMarker
import app.auth5.AuthManager
import app.client.NetworkManager
import app.mining.model.MiningGameEquipmentInfoBean
import app.storage.mmkv.StorageManager
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.GiftRoseBean
import com.alrivio.core.common.data.miner.WithdrawRedPacketsInfoBean
import com.alrivio.core.common.data.miner.WithdrawRedPacketsInfoBeanV2
import com.alrivio.core.common.data.miner.WithdrawTasksInfoBean
import com.alrivio.core.common.data.relation.PlaymateListBean
import com.google.gson.annotations.SerializedName
import com.velneto.game.mining.bean.ClosePopParamBean
import com.velneto.game.mining.bean.FarmGameTaskBean
import com.velneto.game.mining.bean.MiningButlerInfoBean
import com.velneto.game.mining.bean.MiningGameHarvestBean
import com.velneto.game.mining.bean.MiningGameInfoBean
import com.velneto.game.mining.bean.MiningGameUpgradeResultBean
import com.velneto.game.mining.bean.MouseGameBean
import com.velneto.game.mining.bean.RoomBossRecommendBean
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The requests of the mining (farm) game. Suspend calls return the response's data (RuntimeMethodMarker:
 * the Gson converter takes it out of the ResponseBaseBean) and throw on failure. No file names the mining
 * endpoints; the paths below are judgement calls under /live/v6/mining.
 */
interface MiningApiService {

    @GET("/live/v6/mining/info")
    @RuntimeMethodMarker
    suspend fun fetchMiningInfo(@Query("is_on_mic") isOnMic: Boolean): MiningGameInfoBean?

    @POST("/live/v6/mining/upgrade")
    @RuntimeMethodMarker
    suspend fun upgradeMine(): MiningGameUpgradeResultBean?

    @POST("/live/v6/mining/claim")
    @RuntimeMethodMarker
    suspend fun claimHarvest(): MiningGameHarvestBean?

    /** The claim the butler makes for the member (the same claim as [claimHarvest]). */
    @POST("/live/v6/mining/claim")
    @RuntimeMethodMarker
    suspend fun fetchHarvest(): MiningGameHarvestBean

    @FormUrlEncoded
    @POST("/live/v6/mining/mouse_game")
    @RuntimeMethodMarker
    suspend fun playMouseGame(
        @Field("start_time") startTimeMs: Long,
        @Field("end_time") endTimeMs: Long,
        @Field("times") times: Int,
        @Field("score") score: Long
    ): MouseGameBean

    /** The member's roses and coins (the member asset). */
    @GET("member-asset/v6/asset")
    @RuntimeMethodMarker
    suspend fun fetchGiftRose(): GiftRoseBean?

    @GET("/live/v6/mining/butler/info")
    @RuntimeMethodMarker
    suspend fun fetchButlerInfo(): MiningButlerInfoBean?

    @FormUrlEncoded
    @POST("/live/v6/mining/butler/hire")
    @RuntimeMethodMarker
    suspend fun fetchHireButler(@Field("days") days: Int): Any?

    @FormUrlEncoded
    @POST("/live/v6/mining/butler/hire")
    @RuntimeMethodMarker
    suspend fun hireButler(@Field("days") days: Int): Any?

    @GET("/live/v6/mining/tasks")
    @RuntimeMethodMarker
    suspend fun getFarmGameTasks(): List<FarmGameTaskBean>?

    @FormUrlEncoded
    @POST("/live/v6/mining/task/complete")
    @RuntimeMethodMarker
    suspend fun completeTask(@Field("task_id") taskId: Int, @Field("tab") tab: Int): Any?

    @GET("/live/v6/mining/withdraw/info")
    @RuntimeMethodMarker
    suspend fun getWithdrawInfo(@Query("iso_code") isoCode: String?): WithdrawRedPacketsInfoBean?

    @GET("/live/v6/mining/withdraw/info_v2")
    @RuntimeMethodMarker
    suspend fun getWithdrawInfoV2(@Query("iso_code") isoCode: String?): WithdrawRedPacketsInfoBeanV2?

    @GET("/live/v6/mining/withdraw/tasks")
    @RuntimeMethodMarker
    suspend fun getWithdrawTasksInfo(): WithdrawTasksInfoBean?

    @GET("/live/v6/mining/room_boss/recommend")
    @RuntimeMethodMarker
    suspend fun recommendRoomBoss(): RoomBossRecommendBean?

    @POST("/live/v6/mining/close_pop")
    @RuntimeMethodMarker
    suspend fun reportClosePopV2(@Body param: ClosePopParamBean): Any?

    /** The same report, read back as the family room the closed pop-up recommends. */
    @POST("/live/v6/mining/close_pop")
    @RuntimeMethodMarker
    suspend fun reportClosePop(@Body param: ClosePopParamBean): com.alrivio.core.common.data.miner.MiningGuideToFamilyResponseBean?

    /** The family room the guide sends the member to. */
    @POST("/live/v6/mining/guide/enter_family")
    @RuntimeMethodMarker
    suspend fun miningGuideEnterFamily(@Body param: ClosePopParamBean): MiningGuideEnterFamilyBean?

    @GET("/live/v6/mining/recommend_rooms")
    @RuntimeMethodMarker
    suspend fun getRecommendRooms(): List<MiningRecommendRoomBean>?

    @GET("/v6/room_intimate/playmate_apply_list")
    @RuntimeMethodMarker
    suspend fun getApplyAddMePlaymates(
        @Query("room_id") roomId: Int,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("only_unread") onlyUnread: Boolean
    ): PlaymateListBean?

    @GET("v6/room_intimate/playmate_list")
    @RuntimeMethodMarker
    suspend fun fetchPlaymates(@Query("page") page: Int): PlaymateListBean?

    @GET("/live/v6/mining/equipment/info")
    @RuntimeMethodMarker
    suspend fun fetchEquipmentInfo(): MiningGameEquipmentInfoBean?

    @GET("/live/v6/mining/member_attr")
    @RuntimeMethodMarker
    suspend fun getMemberAttr(): MiningMemberAttrBean?

    /** The state of the first-recharge offer in the mining game. */
    @GET("/live/v6/mining/first_recharge_state")
    @RuntimeMethodMarker
    suspend fun getGarteViaState(): Int

    /** Steals from the mine of member [id] (the same request as RelationApi.stealMine). */
    @FormUrlEncoded
    @POST("/live/v6/mining/steal")
    fun stealMine(
        @Field("id") id: String?,
        @Field("pop_up") popUpSteal: Boolean
    ): retrofit2.Call<com.alrivio.core.common.api.ResponseBaseBean<com.alrivio.core.common.data.miner.StealMineResultBean>>

    companion object {
        @JvmStatic
        fun get(): MiningApiService = NetworkManager.createService(MiningApiService::class.java)

        @JvmStatic
        fun create(): MiningApiService = get()

        @JvmStatic
        fun getInstance(): MiningApiService = get()

        @JvmStatic
        fun provide(): MiningApiService = get()
    }

    /** Gives the butler requests and the member's butler settings. */
    object RecommendRepositoryProvider {
        @JvmStatic
        fun provide(): MiningApiService = get()

        @JvmStatic
        fun provideRepository(): MiningButlerRepository = MiningButlerRepository
    }
}

/** The member's butler settings, kept per member. */
object MiningButlerRepository {
    private const val KEY_AUTO_CLAIM = "key_mining_butler_auto_claim"

    /** Whether the butler claims a full mine for the member. */
    fun setAutoClaimSwitch(on: Boolean) {
        StorageManager.getStorage(AuthManager.getUserId()).putBoolean(KEY_AUTO_CLAIM, on)
    }

    fun isAutoClaimOn(): Boolean = StorageManager.getStorage(AuthManager.getUserId()).getBoolean(KEY_AUTO_CLAIM, false)
}

/** The room of the family the mining guide recommends. */
class MiningGuideEnterFamilyBean : JsonBean() {
    @SerializedName("room_data")
    var roomData: RoomData? = null

    class RoomData : JsonBean() {
        @SerializedName("room_id")
        var roomId: Int? = null
    }
}

/** A room recommended to the mining player. */
class MiningRecommendRoomBean : JsonBean() {
    @SerializedName("item_id")
    var itemId: Int = 0
}

/** The member's mining attributes. */
class MiningMemberAttrBean : JsonBean() {
    @SerializedName("total_power")
    var totalPower: Long = 0
}
