package api

import io.reactivex.Observable
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.data.ralrirel.AllRelation
import com.alrivio.core.common.data.ralrirel.RalrirelFriendBean
import com.cydanix.feature.common.bean.bean.ad.AdsBean
import com.cydanix.feature.common.bean.bean.liveroom.FindGameRoomResult
import com.cydanix.feature.common.bean.bean.liveroom.PlayTogetherBean
import com.cydanix.feature.common.bean.bean.liveroom.PublicLiveRoomListBean
import com.cydanix.feature.echo.echo_api.bean.CallTogetherListWrapper
import com.cydanix.feature.echo.echo_api.bean.EncounterMatchResultBean
import com.cydanix.feature.echo.echo_api.bean.GameTabsWrapper
import com.cydanix.feature.echo.echo_api.bean.OnMicRedPacketTipRoomBean
import com.cydanix.feature.echo.echo_api.bean.RecomRoomDialogInfo
import com.cydanix.feature.echo.echo_api.bean.UserSetting
import com.cydanix.feature.echo.echo_api.bean.YoungUserMatchMainBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The room-list, matching and room-member requests of the echo pages and the live member card.
 * Game tabs, game room, gift info, group, member info, relation and ralrirel requests use the
 * paths that GameApi/DranoLorApi also name; the other paths are judgement calls beside the
 * /live/v6/rooms ones.
 */
interface RoomApi {

    @GET("/live/v6/rooms/young_user_match")
    fun getYoungUserMatch(): Call<ResponseBaseBean<YoungUserMatchMainBean>>

    @GET("/live/v6/rooms/play_together")
    fun getPlayTogetherData(
        @Query("tag_id") tagId: Int,
        @Query("page") page: Int,
        @Query("type") type: Int
    ): Call<ResponseBaseBean<PlayTogetherBean>>

    /** [type] 0 reads the settings, 1 sets [name] to [value]. */
    @FormUrlEncoded
    @POST("/members/v6/user_setting")
    fun getUserSetting(
        @Field("type") type: Int,
        @Field("name") name: String?,
        @Field("value") value: Int
    ): Call<ResponseBaseBean<UserSetting>>

    @FormUrlEncoded
    @POST("/live/v6/rooms/publish_content")
    fun publishContent(
        @Field("content") content: String,
        @Field("pub_type") pub_type: Int,
        @Field("user_preset_text") user_preset_text: Boolean,
        @Field("pub_source") pub_source: String
    ): Call<ResponseBaseBean<YoungUserMatchMainBean.Data>>

    @FormUrlEncoded
    @POST("/live/v6/rooms/report_content")
    fun reportContent(@Field("id") id: String, @Field("reason") reason: String): Call<ResponseBaseBean<Any>>

    /**
     * The room list of one tab [mode] (0 also answers the tabs and country options); [languages] is
     * the stored country choice (empty for recommend lists), [recommendType] 1 for recommend lists.
     */
    @GET("/live/v6/rooms/public_live_list")
    fun getPublicLiveRoomList(
        @Query("mode") mode: Int,
        @Query("page") page: Int,
        @Query("is_refresh") isRefresh: Boolean,
        @Query("languages") languages: String?,
        @Query("recommend_type") recommendType: Int
    ): Call<ResponseBaseBean<PublicLiveRoomListBean>>?

    /** The room-list banners ([type] 4), on the banner endpoint of BannerApi. */
    @GET("/v6/activity/banner_list")
    fun getBanners(@Query("banner_type") type: Int): Call<ResponseBaseBean<AdsBean>>

    @GET("/live/v6/rooms/game_tabs")
    fun getGameTabs(): Call<ResponseBaseBean<GameTabsWrapper>>

    /** [style] "list" (expanded) or "bar". */
    @GET("/live/v6/rooms/call_together_list")
    fun getCallTogetherList(@Query("style") style: String): Call<ResponseBaseBean<CallTogetherListWrapper>>

    @FormUrlEncoded
    @POST("/live/v6/rooms/recommend_game_room")
    fun findGameRoom(@Field("game_ty") gameTy: Int): Call<ResponseBaseBean<FindGameRoomResult>>

    /** The live room recommended to the member in the home screen's popup (path a judgement: beside the other room lists). */
    @GET("/live/v6/rooms/recom_live_room")
    fun requestRecomLiveRoom(): Call<ResponseBaseBean<RecomRoomDialogInfo>>

    @GET("/live/v6/rooms/on_mic_red_packet/tip_room")
    fun getOnMicRedPacketTipRoom(): Call<ResponseBaseBean<OnMicRedPacketTipRoomBean>>

    @POST("/live/v6/rooms/encounter_match")
    fun encounterMeetMatch(): Call<ResponseBaseBean<EncounterMatchResultBean>>

    /** Asks for the welcome match a member gets once the home page is up (path a judgement: beside encounter_match). */
    @FormUrlEncoded
    @POST("/live/v6/rooms/pretend_match")
    fun pretendMatch(@Field("member_id") memberId: String?): Call<ResponseBaseBean<Any>>

    @GET("/members/v6/intimacy_relation/relation_members")
    fun getRalrirelFriends(
        @Query("targetId") targetId: String?,
        @Query("scene_type") sceneType: Any?,
        @Query("room_id") roomId: String?
    ): Observable<ResponseBaseBean<ArrayList<RalrirelFriendBean>>>

    @GET("member-asset/v6/gift_info")
    fun getGiftInfo(@Query("gift_id") giftId: Int?): Call<ResponseBaseBean<Gift>>

    /** Sets (type 1) or cancels (type 2) the target as a manager of the room (the member card's manager button). */
    @FormUrlEncoded
    @POST("/live/v6/rooms/set_manager")
    fun setRoomManager(@Field("room_id") roomId: Int?, @Field("type") type: Int, @Field("target_id") targetId: String?): Call<ResponseBaseBean<Any>>

    @FormUrlEncoded
    @POST("/member-asset/v6/groups/check")
    fun checkGroupStatus(@Field("target_id") targetId: String?, @Field("room_id") roomId: String?): Call<ResponseBaseBean<Any>>

    @FormUrlEncoded
    @POST("/member-asset/v6/groups/join")
    fun applyJoinGroup(@Field("room_id") roomId: String?, @Field("target_id") targetId: String?): Call<ResponseBaseBean<Any>>

    @FormUrlEncoded
    @POST("/member-asset/v6/groups/invite")
    fun inviteJoinGroup(@Field("room_id") roomId: String?, @Field("target_id") targetId: String?): Call<ResponseBaseBean<Any>>

    @GET("members/v6/info")
    fun getMemberInfo(@Query("member_id") memberId: String, @Query("refer_page") referPage: String?): Call<ResponseBaseBean<Member>>

    @GET("members/v6/members/relation_all")
    fun getAllRelation(
        @Query("is_need_state") isNeedState: Int,
        @Query("room_id") roomId: Int,
        @Query("one_id") oneId: String,
        @Query("other_id") otherId: String
    ): Call<ResponseBaseBean<AllRelation>>
}
