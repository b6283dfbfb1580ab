/*
 * Declares, for Retrofit, the HTTP endpoints behind live rooms, seats, gifts, groups, games, red
 * packet rains and member relations, with one annotated method per request. Retrofit builds the
 * implementation from these annotations when createApi passes the interface to
 * NetworkManager.createService, and the methods share no state. Calls come in three styles: a Call
 * that the caller must execute or enqueue, a suspend function that returns the decoded body
 * directly and throws on an HTTP error, and an RxJava Observable. Null form fields and null query
 * values are left out of the request. Paths that start with a slash resolve from the host root
 * instead of under the base URL's path.
 */
package app.dranolor.api

import io.reactivex.Observable
import app.client.NetworkManager
import baishun.BaishunGameListResponse
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.quararo.cydanix.dranolor.common.bean.DranoLorToken
import com.quararo.cydanix.dranolor.common.bean.SongInfo
import com.cydanix.feature.common.bean.bean.MemberWrapper
import com.cydanix.feature.common.bean.bean.liveroom.FindGameRoomResult
import com.cydanix.feature.common.bean.bean.pk.PKFamilyRedRainList
import com.cydanix.dranolor.dranolor_api.bean.AddFriendApplyBean
import com.cydanix.dranolor.dranolor_api.bean.AnchorRoomWeeklyStatsResponse
import com.cydanix.dranolor.dranolor_api.bean.ApplyRequestBean
import com.cydanix.dranolor.dranolor_api.bean.CheckAddPlaymateBean
import com.cydanix.dranolor.dranolor_api.bean.CreateRoomBean
import com.cydanix.dranolor.dranolor_api.bean.CreateRoomConditionBean
import com.cydanix.dranolor.dranolor_api.bean.CreateRoomParam
import com.cydanix.dranolor.dranolor_api.bean.DranoLorInviteFriendBody
import com.cydanix.dranolor.dranolor_api.bean.DranoLorManagerMemberListBean
import com.cydanix.dranolor.dranolor_api.bean.DranoLorMemberListBean
import com.cydanix.dranolor.dranolor_api.bean.DranoLorNotify
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomBody
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.bean.GetGiftPkInfoBody
import com.cydanix.dranolor.dranolor_api.bean.GetGiftPkInfoResponseBean
import com.cydanix.dranolor.dranolor_api.bean.GiftPkChangeProgressBody
import com.cydanix.dranolor.dranolor_api.bean.HiUserListResponse
import com.cydanix.dranolor.dranolor_api.bean.HistoryFamilyData
import com.cydanix.dranolor.dranolor_api.bean.InviteToRoomParamBean
import com.cydanix.dranolor.dranolor_api.bean.ZalvonorGiftListResponse
import com.cydanix.dranolor.dranolor_api.bean.MatchResultWrapper
import com.cydanix.dranolor.dranolor_api.bean.NewBeeBean
import com.cydanix.dranolor.dranolor_api.bean.OnMicRedPacketBean
import com.cydanix.dranolor.dranolor_api.bean.PersonIntimacyRelationItem
import com.cydanix.dranolor.dranolor_api.bean.PersonsIntimacyRelation
import com.cydanix.dranolor.dranolor_api.bean.PlaymateUser
import com.cydanix.dranolor.dranolor_api.bean.PopBossData
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveBackgroundResult
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatId
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgListWrapper
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveEditBody
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveEditTopicBody
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveExchangeBgResult
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveImageResult
import com.cydanix.dranolor.dranolor_api.bean.PublicLivePayInfo
import com.cydanix.dranolor.dranolor_api.bean.PublicLivePlaymateWrapper
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveRedPackageProgressBean
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveRoomListBean
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveTaskInfoBean
import com.cydanix.dranolor.dranolor_api.bean.QiaomenMember
import com.cydanix.dranolor.dranolor_api.bean.RandomRoomNameResponse
import com.cydanix.dranolor.dranolor_api.bean.RedPacketBean
import com.cydanix.dranolor.dranolor_api.bean.RewardDetailBean
import com.cydanix.dranolor.dranolor_api.bean.RoomFollowUsersResponse
import com.cydanix.dranolor.dranolor_api.bean.RoomLevelTaskParam
import com.cydanix.dranolor.dranolor_api.bean.RoomOnlineMembersResponse
import com.cydanix.dranolor.dranolor_api.bean.SayHiResponse
import com.cydanix.dranolor.dranolor_api.bean.ShareScreenResultBean
import com.cydanix.dranolor.dranolor_api.bean.music.SharedMusicWrapper
import com.cydanix.dranolor.dranolor_api.bean.music.SongInfoWrapper
import com.cydanix.dranolor.dranolor_api.bean.packetrain.AssistResultInfo
import com.cydanix.dranolor.dranolor_api.bean.packetrain.PacketRainMemberInfo
import com.cydanix.dranolor.dranolor_api.bean.packetrain.PacketRainRankList
import com.cydanix.dranolor.dranolor_api.bean.packetrain.PacketRainRewardList
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyRoomPopBean
import com.cydanix.dranolor.dranolor_api.family.bean.MidAutumnInfoBean
import com.cydanix.dranolor.dranolor_api.family.bean.RoomLevelNewUserTaskBean
import com.cydanix.dranolor.dranolor_api.game.bean.GameCodeWrapper
import com.cydanix.dranolor.dranolor_api.game.bean.PlayingGameInfo
import com.alrivio.business.gift.view.panel.bean.GiftRoseResponse
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.ralrirel.AllRelationWrapper
import com.alrivio.core.common.data.ralrirel.RalrirelFriendBean
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.gift.GiftSend
import com.alrivio.core.common.data.gift.PublicLiveHitGoldPigMsgData
import com.alrivio.core.common.data.zalvonor.ZalvonorSendCpBean
import com.alrivio.core.common.data.live.NewBeeRewardResponseBean
import com.alrivio.core.common.data.member.FollowInfo
import com.alrivio.core.common.data.member.InviteJoinRoomBody
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.data.member.MemberStateExtModel
import com.alrivio.core.common.data.miner.FamilyRoomMicOnMineGameRewardBean
import com.alrivio.core.common.data.report.BuryReportLogBody
import com.alrivio.core.common.data.room_level.RoomLevelBean
import com.alrivio.core.common.data.room_level.RoomLevelGuestBean
import com.alrivio.core.common.data.room_level.RoomOwnerSettingsResponse
import com.alrivio.feature.config.bean.PublicLiveCategoryBean
import com.alrivio.feature.config.bean.RoomSceneTabTags
import app.annotation.RuntimeMethodMarker as ApiRequest
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

/**
 *
 *Description: 交友直播相关
 */
interface DranoLorApi {

    /**
     * room_id is an Int here, while most room calls take a String, but both go out as the same
     * decimal text. A null room_id or msg_body is left out of the form.
     */
    @FormUrlEncoded
    @POST("/live/v6/rooms/self_defined_msg")
    fun sendSelfDefinedMsg(
        @Field("room_id") roomId: Int?,
        @Field("msg_body") body: String?
    ): Call<ResponseBaseBean<DranoLorRoomMsg>>

    /**
     * type is a primitive Int, so it is always posted, while a null room_id or target_id is
     * dropped. The Call is typed nullable, so Kotlin callers must unwrap it before they call
     * execute or enqueue.
     */
    @FormUrlEncoded
    @POST("v6/room_intimate/mic_switch")
    fun switchMic(
        @Field("room_id") roomId: String?,
        @Field("type") type: Int,
        @Field("target_id") targetId: String?
    ): Call<ResponseBaseBean<String>>?

    @FormUrlEncoded
    @POST("members/v6/members/paid_relation")
    fun payToEstablishRelation(
        @Field("target") targetId: String?, @Field("type") type: Int,
        @Field("scene_id") scene_id: Int?, @Field("scene_type") sceneType: String?,
        @Field("gift_id") gift_id: Int? = null, @Field("gift_count") rose: Int? = null,
        @Field("gold") gold: Long? = null, @Field("first_add") firstAdd: Boolean = false,
        @Field("is_refuse") is_refuse: Boolean = false
    ): Call<ResponseBaseBean<ApiResult>>

    @POST("v6/room_intimate/edit")
    fun editRoom(@Body body: PublicLiveEditBody?): Call<ResponseBaseBean<DranoLorRoom>>

    /**
     * Answers one entry from the list that getKnockDoorList returns. target names the member being
     * answered, and type, a non-null Int, is always posted.
     */
    @FormUrlEncoded
    @POST("v6/room_intimate/knock_door_answer")
    fun answerKnockDoor(
        @Field("room_id") roomId: String?,
        @Field("target") targetId: String?,
        @Field("type") type: Int
    ): Call<ResponseBaseBean<Any>>

    /**
     * Posts the same single room_id field as followRoom, but to the sibling unfollow_room path.
     * The leading slash resolves the path from the host root.
     */
    @FormUrlEncoded
    @POST("/live/v6/rooms/unfollow_room")
    fun unfollowRoom(
        @Field("room_id") roomId: String?
    ): Call<ResponseBaseBean<Any>>

    @Multipart
    @POST("members/v6/normal/upload_image")
    fun uploadImage(@Part body: MultipartBody.Part): Call<ResponseBaseBean<List<PublicLiveImageResult>>>

    /**
     * game_ty is a primitive Int and is always sent. recommendGameRoom uses the same form key.
     */
    @FormUrlEncoded
    @POST("/live/v6/rooms/switch_gamety")
    fun switchGameType(
        @Field("room_id") room_id: String?,
        @Field("game_ty") game_ty: Int
    ): Call<ResponseBaseBean<Any>>

    /**
     * Like editRoom, this posts a body serialized by the converter, but the reply is read as Any,
     * so no typed payload is decoded.
     */
    @POST("v6/room_intimate/edit_slogan")
    fun editSlogan(@Body body: PublicLiveEditTopicBody?): Call<ResponseBaseBean<Any>>

    /**
     * ope and game_id are both non-null, so they are always posted. game_id is a Long, like the
     * sud_game_id values that closeGame and enterGame send.
     */
    @FormUrlEncoded
    @POST("/v6/game/pay_game_ope")
    fun payGameOperation(
        @Field("ope") ope: Int,
        @Field("room_id") roomId: String?,
        @Field("game_id") gameId: Long
    ): Call<ResponseBaseBean<GiftRoseResponse>>

    /**
     * Posts to the same invite_join path as inviteFriend, but takes an InviteJoinRoomBody. As a
     * suspend function it returns the decoded ApiResult directly, and an HTTP error status
     * surfaces as a thrown exception instead of through a Call callback.
     */
    @POST("v6/room_intimate/invite_join")
    @ApiRequest
    suspend fun inviteJoinRoom(@Body body: InviteJoinRoomBody): ApiResult

    /**
     * reason is a nullable Int, so closeRoom(id, null) posts only room_id. A null room_id is
     * dropped in the same way.
     */
    @FormUrlEncoded
    @POST("v6/room_intimate/close_room")
    fun closeRoom(
        @Field("room_id") roomId: String?,
        @Field("reason") reason: Int?
    ): Call<ResponseBaseBean<Any>>

    /**
     * The score is a primitive Int and always becomes a query value; for example, 5 gives
     * ?recruit_female_user_score=5.
     */
    @GET("/v6/anchor/task_info")
    fun getTaskInfo(
        @Query("recruit_female_user_score") recruit_female_user_score: Int
    ): Call<ResponseBaseBean<PublicLiveTaskInfoBean>>

    /**
     * The Kotlin parameter status is sent under the form key type, and token is passed through as
     * given. replyInviteJoin2 posts the same three keys to invite_join_reply2.
     */
    @FormUrlEncoded
    @POST("v6/room_intimate/invite_join_reply")
    fun replyInviteJoin(
        @Field("room_id") roomId: String?,
        @Field("type") status: Int,
        @Field("token") token: String?
    ): Call<ResponseBaseBean<String>>?

    @GET("/v6/room/task_relation/to_3rd_room")
    fun getTo3rdRoomTask(
        @Query("target_id") target_id: String?,
        @Query("scene_id") scene_id: Int?,
        @Query("scene_type") scene_type: String?,
        @Query("game_id") game_id: Int?
    ): Call<ResponseBaseBean<Any>>

    /**
     * Posts only room_id. Because Retrofit drops null fields, passing null leaves the form with no
     * fields.
     */
    @FormUrlEncoded
    @POST("/live/v6/rooms/follow_room")
    fun followRoom(
        @Field("room_id") roomId: String?
    ): Call<ResponseBaseBean<Any>>

    /**
     * gameId is a non-null Long, so sud_game_id is always in the query, while a null room_id drops
     * out of the query string.
     */
    @GET("/v6/game/close")
    fun closeGame(
        @Query("room_id") room_id: Int?,
        @Query("sud_game_id") gameId: Long
    ): Call<ResponseBaseBean<Any>>

    /**
     * The Kotlin parameter type is sent as n_type, not type. mic_num names the seat and is always
     * sent because it is a primitive Int.
     */
    @FormUrlEncoded
    @POST("v6/room_intimate/mic_lock")
    fun lockMic(
        @Field("room_id") roomId: String?,
        @Field("n_type") type: Int,
        @Field("mic_num") mic_num: Int
    ): Call<ResponseBaseBean<String>>?

    @FormUrlEncoded
    @POST("/live/v6/rooms/projection_live_switch")
    fun switchProjectionLive(
        @Field("room_id") room_id: String?,
        @Field("ope") ope: Int
    ): Call<ResponseBaseBean<ShareScreenResultBean>>

    /**
     * Each list element becomes its own label[] field, so listOf(2, 5) encodes as
     * label%5B%5D=2&label%5B%5D=5. A null list sends no label entries and leaves only target_id.
     */
    @FormUrlEncoded
    @POST("v6/match/room/gave_mark")
    fun giveMatchMark(
        @Field("label[]") list: List<Int>?,
        @Field("target_id") targetId: String?
    ): Call<ResponseBaseBean<ApiResult>>

    /**
     * The converter serializes the map as the request body, with each key holding a Long value.
     * The suspend call returns the decoded ApiResult directly.
     */
    @POST("/live/v6/rooms/batch_summon")
    @ApiRequest
    suspend fun batchSummon(
        @Body body: Map<String, Long>
    ): ApiResult

    /**
     * Returns an RxJava Observable instead of a Call. A null targetId leaves the query without
     * target_id.
     */
    @GET("/members/v6/intimacy_relation/zalvonor_cp")
    fun getZalvonorCp(
        @Query("target_id") targetId: String?,
    ): Observable<ResponseBaseBean<ZalvonorSendCpBean>>

    /**
     * A form-encoded suspend call with room_id typed Int?. A null id posts a form without room_id.
     */
    @FormUrlEncoded
    @POST("/live/v6/rooms/super_close")
    @ApiRequest
    suspend fun superCloseRoom(
        @Field("room_id") room_id: Int?
    ): ApiResult

    /**
     * name is non-null, so the query always carries it. Retrofit percent-encodes the value, so a
     * space is sent as %20.
     */
    @GET("v6/music_base/query")
    fun searchMusic(
        @Query("name") name: String
    ): Call<ResponseBaseBean<List<SongInfo>>>

    /**
     * Each id is sent as a separate ids[] field, so two ids produce two entries. findFemale is a
     * String here, whereas getHiUsers sends find_female as an Int.
     */
    @FormUrlEncoded
    @POST("/v6/room_intimate/say_hi")
    @ApiRequest
    suspend fun sayHi(
        @Field("ids[]") ids: List<String>,
        @Field("find_female") findFemale: String
    ): SayHiResponse

    /**
     * Returns the task bean directly. A null roomId drops the room_id query key instead of sending
     * an empty one.
     */
    @GET("/v6/activity/room_task/get")
    @ApiRequest
    suspend fun getRoomNewUserTask(
        @Query("room_id") roomId: String?
    ): RoomLevelNewUserTaskBean

    /**
     * Sends the same room_id and ope pair as switchProjectionLive, but this call decodes the reply
     * as a full DranoLorRoom.
     */
    @FormUrlEncoded
    @POST("/live/v6/rooms/training_mode")
    fun switchTrainingMode(
        @Field("room_id") room_id: String?,
        @Field("ope") ope: Int
    ): Call<ResponseBaseBean<DranoLorRoom>>

    /**
     * room_id is an Int? here, unlike the String ids on most room_intimate calls, but both reach
     * the server as decimal text.
     */
    @GET("/v6/room_intimate/get_on_room_mine_reward")
    fun getOnRoomMineReward(
        @Query("room_id") roomId: Int?
    ): Call<ResponseBaseBean<FamilyRoomMicOnMineGameRewardBean>>

    /**
     * Posts only room_id and reads the reply as Any, so no typed payload is decoded.
     */
    @FormUrlEncoded
    @POST("/v6/room_intimate/clear_screen_msg ")
    fun clearScreenMsg(
        @Field("room_id") room_id: String?
    ): Call<ResponseBaseBean<Any>>

    /**
     * Uses PUT with a form body. On the groups paths, the HTTP verb alone separates joinGroup
     * (POST) from rejoinGroup (PUT on the same join path).
     */
    @FormUrlEncoded
    @PUT("/member-asset/v6/groups/refuse")
    fun refuseGroupInvite(
        @Field("target_id") targetId: String?
    ): Call<ResponseBaseBean<Any>>

    /**
     * avatar_url is percent-encoded into the form body, and a null value leaves the field out.
     */
    @FormUrlEncoded
    @POST("/live/v6/rooms/change_room_avatar")
    fun changeRoomAvatar(
        @Field("room_id") room_id: String?,
        @Field("avatar_url") avatar_url: String?
    ): Call<ResponseBaseBean<Any>>

    /**
     * Fetches the entries that answerKnockDoor responds to, decoded as QiaomenMember items.
     */
    @GET("v6/room_intimate/knock_door_list")
    fun getKnockDoorList(
        @Query("room_id") roomId: String?
    ): Call<ResponseBaseBean<List<QiaomenMember>>>

    /**
     * The default of null means checkCreateRoomCondition() sends no is_only_check at all, while
     * passing true sends is_only_check=true.
     */
    @GET("/v6/room_intimate/check_create")
    fun checkCreateRoomCondition(
        @Query("is_only_check") is_only_check: Boolean? = null
    ): Call<ResponseBaseBean<CreateRoomConditionBean>>

    /**
     * POST to groups/join with both room_id and target_id. rejoinGroup sends PUT to the same path
     * with target_id only.
     */
    @FormUrlEncoded
    @POST("/member-asset/v6/groups/join")
    fun joinGroup(
        @Field("room_id") roomId: String?,
        @Field("target_id") targetId: String?
    ): Call<ResponseBaseBean<Any>>

    /**
     * room_id is an Int? here, whereas the assist, reward and rank calls for red packet rain take
     * a String. The reply is decoded as a PacketRainRewardList.
     */
    @FormUrlEncoded
    @POST("/live/v6/rooms/red_packet_rain/grab")
    fun grabRedPacketRain(
        @Field("room_id") room_id: Int?
    ): Call<ResponseBaseBean<PacketRainRewardList>>

    /**
     * page is a primitive Int and is always sent, while a null first argument drops the room_id
     * query key.
     */
    @GET("members/v6/members/paid_relation_apply")
    fun getPaidRelationApply(
        @Query("room_id") gift_id: Int?,
        @Query("page") page: Int
    ): Call<ResponseBaseBean<AddFriendApplyBean>>

    /**
     * reason is a free-text String here, while closeRoom takes an Int reason. Each null field is
     * dropped from the form.
     */
    @FormUrlEncoded
    @POST("v6/room_intimate/goout")
    fun goOut(
        @Field("room_id") roomId: String?,
        @Field("target_id") targetId: String?,
        @Field("reason") reason: String?,
    ): Call<ResponseBaseBean<String>>?

    @GET("/v6/room_intimate/invite_room_msg")
    fun getInviteRoomMessage(
        @Query("room_id") roomId: String?,
        @Query("title") title: String?,
        @Query("sub_title") subTitle: String?,
        @Query("scope") scope: Int,
    ): Call<ResponseBaseBean<Any>>

    /**
     * Posts only room_id and reads the reply as Any.
     */
    @FormUrlEncoded
    @POST("/live/v6/rooms/transfer_family")
    fun transferFamily(
        @Field("room_id") room_id: String?,
    ): Call<ResponseBaseBean<Any>>

    /**
     * Takes no parameters and sends no body. getSignMicActivityInfo and claimSignMicReward decode
     * the same OnMicRedPacketBean type.
     */
    @POST("/member-asset/v6/sign_mic_activity/sign")
    fun signMicActivity(): Call<ResponseBaseBean<OnMicRedPacketBean>>

    @GET("members/v6/relations/follow_info")
    fun getFollowInfo(@Query("list") memberIds: List<String>): Call<ResponseBaseBean<FollowInfo>>

    /**
     * The Kotlin parameter game_level is sent under the query key level and is always present.
     */
    @GET("v6/room/task_relation/pay_info")
    fun getTaskPayInfo(
        @Query("room_id") roomId: String?,
        @Query("level") game_level: Int
    ): Call<ResponseBaseBean<PublicLivePayInfo>>

    /**
     * 拉取公屏聊天记录
     */
    @GET("v6/room_intimate/pull_room_msgs")
    fun pullRoomMessages(
        @Query("room_id") roomId: String?,
        @Query("page") page: Int
    ): Call<ResponseBaseBean<PublicLiveChatMsgListWrapper>>

    /**
     * The message bean is serialized as the body, and the reply is decoded into the same
     * PublicLiveChatMsgBean type.
     */
    @POST("v6/room_intimate/send_msg")
    fun sendChatMessage(@Body msgBean: PublicLiveChatMsgBean): Call<ResponseBaseBean<PublicLiveChatMsgBean>>

    /**
     * state is nullable, so setMicNature(room, null, 3) posts only room_id and mic_num=3.
     */
    @FormUrlEncoded
    @POST("v6/room_intimate/set_mic_nature")
    fun setMicNature(
        @Field("room_id") roomId: String?,
        @Field("state") state: Int?,
        @Field("mic_num") mic_num: Int
    ): Call<ResponseBaseBean<String>>?

    @GET("v6/room_intimate/quit_room")
    fun quitRoom(@Query("room_id") roomId: String?): Call<ResponseBaseBean<String>>

    /**
     * Shares the hi_user_list path with getHiUsers. This suspend form sends find_female as a
     * String and returns HiUserListResponse.
     */
    @GET("/v6/room_intimate/hi_user_list")
    @ApiRequest
    suspend fun getHiUserList(
        @Query("find_female") findFemale: String
    ): HiUserListResponse

    /**
     * uid is optional. With null, the GET carries no query string at all.
     */
    @GET("/members/v6/award_mark")
    fun getAwardMark(
        @Query("uid") uid: String?
    ): Call<ResponseBaseBean<PublicLiveRedPackageProgressBean>>

    /**
     * Takes no arguments and decodes the reply as RandomRoomNameResponse.
     */
    @GET("/live/v6/rooms/rand_name_list")
    fun getRandomRoomNames(): Call<ResponseBaseBean<RandomRoomNameResponse>>


    /**
     * Both optional parameters default to null and are then omitted, so requestRalrirelFriends(id)
     * sends only targetId. Note that the query key is camelCase targetId, not target_id.
     */
    @GET("/members/v6/intimacy_relation/relation_members")
    fun requestRalrirelFriends(
        @Query("targetId") targetId: String?,
        @Query("scene_type") scene_type: String? = null,
        @Query("room_id") room_id: String? = null
    ): Observable<ResponseBaseBean<ArrayList<RalrirelFriendBean>>>

    /**
     * Same path as getHiUserList, but find_female is an Int here and the reply is decoded as
     * MemberWrapper.
     */
    @GET("/v6/room_intimate/hi_user_list")
    fun getHiUsers(
        @Query("find_female") find_female: Int
    ): Call<ResponseBaseBean<MemberWrapper>>

    /**
     * 新人房间奖励列表
     */
    @GET("/live/v6/rooms/get_newbee_room_reward_list")
    @ApiRequest
    suspend fun getNewbeeRoomRewardList(
        @Query("room_id") roomId: String?
    ): NewBeeRewardResponseBean


    /**
     * room_id and type are nullable Ints, so either can drop out of the form. target carries the
     * member whose role is set.
     */
    @FormUrlEncoded
    @POST("v6/room_intimate/member_role")
    fun setMemberRole(
        @Field("room_id") room_id: Int?,
        @Field("type") type: Int?,
        @Field("target") targetId: String?
    ): Call<ResponseBaseBean<ApiResult>>

    /**
     * Both ids are nullable and are omitted when null. lightenHeart posts to the sibling
     * lighten_heart path.
     */
    @FormUrlEncoded
    @POST("v6/room/task_relation/waive_lighten")
    fun waiveLighten(
        @Field("room_id") room_id: Int?,
        @Field("game_id") game_id: Int?
    ): Call<ResponseBaseBean<ApiResult>>

    /**
     * room_id is a non-null String, so it is always in the query. claimStarLeagueReward decodes
     * the same MidAutumnInfoBean type.
     */
    @GET("/v6/activity/star_league/info")
    fun getStarLeagueInfo(
        @Query("room_id") room_id: String,
    ): Call<ResponseBaseBean<MidAutumnInfoBean>>

    /**
     * The suspend counterpart of requestRalrirelFriends: same path and query keys, but with no
     * defaults, so every argument must be given. It returns the decoded list directly.
     */
    @GET("/members/v6/intimacy_relation/relation_members")
    @ApiRequest
    suspend fun getRalrirelFriends(
        @Query("targetId") targetId: String?,
        @Query("scene_type") sceneType: String?,
        @Query("room_id") roomId: String?
    ): ArrayList<RalrirelFriendBean>

    /**
     * mic_num is a primitive Int and is always posted. handleMicInvite posts to the sibling
     * mic_invite_handle path.
     */
    @FormUrlEncoded
    @POST("v6/room_intimate/mic_invite")
    fun inviteMic(
        @Field("room_id") roomId: String?,
        @Field("target_id") targetId: String?,
        @Field("mic_num") mic_num: Int,
    ): Call<ResponseBaseBean<String>>?

    @GET("/live/v6/rooms/get_newbie_room_in_mic_count")
    fun getNewbieRoomMicCount(
        @Query("room_id") roomId: String?,
    ): Call<ResponseBaseBean<NewBeeBean>>


    /**
    直播室弹窗信息
     */
    @GET("v6/room_intimate/check_room_popup")
    @ApiRequest
    suspend fun checkRoomPopup(
        @Query("room_id") roomId: String?, @Query("popup_type") popupType: String?
    ): FamilyRoomPopBean?

    @FormUrlEncoded
    @POST("v6/room_intimate/change_mode")
    fun changeRoomMode(@Field("room_id") roomId: String?, @Field("mode") mode: Int): Call<ResponseBaseBean<Any>>

    /**
     * Posts a DranoLorInviteFriendBody to the invite_join path that inviteJoinRoom also uses, and
     * returns a Call. A null body is refused when the request is built.
     */
    @POST("v6/room_intimate/invite_join")
    fun inviteFriend(
        @Body body: DranoLorInviteFriendBody?
    ): Call<ResponseBaseBean<Any>>

    /**
     * giftId is a String here, while getGiftInfo sends gift_id as an Int? on a relative path. This
     * form returns the Gift directly.
     */
    @GET("/member-asset/v6/gift_info")
    @ApiRequest
    suspend fun getGiftDetail(
        @Query("gift_id") giftId: String?,
    ): Gift

    /**
     * Decodes the joined room as DranoLorRoom. A null body is rejected when Retrofit builds the
     * request.
     */
    @POST("v6/room_intimate/join_room")
    fun joinRoom(@Body body: DranoLorRoomBody?): Call<ResponseBaseBean<DranoLorRoom>>

    /**
     * room_id is an Int? and is omitted when null.
     */
    @GET("v6/music_base/room_song_list")
    fun getRoomSongList(@Query("room_id") room_id: Int?): Call<ResponseBaseBean<SongInfoWrapper>>

    /**
     * 批量送礼
     */
    @FormUrlEncoded
    @POST("member-asset/v6/send_gifts_multi")
    fun sendGiftsMulti(
        @Field("gift_id") giftId: Int,
        @Field("gift_count") count: Int,
        @Field("target_source") target_source: String?,
        @Field("scene_type") sceneType: String?,
        @Field("scene_id") sceneId: String?,
        @Field("category") category: String?,
        @Field("target_id") targetId: String?,
        @Field("sku_type") sku_type: String?,
        @Field("uuid") uuid: String?,
        @Field("come_from") comeFrome: String?,
        @Field("target_id_list[]") targetIdList: List<String>?
    ): Call<ResponseBaseBean<GiftSend>>

    /**
     * All three values are nullable Ints and are omitted individually, so (12, null, 3) sends
     * room_id=12&level=3.
     */
    @GET("live/v6/activity/tryst_cp/reward_detail")
    fun getTrystCpRewardDetail(
        @Query("room_id") room_id: Int?,
        @Query("game_id") game_id: Int?,
        @Query("level") level: Int?
    ): Call<ResponseBaseBean<RewardDetailBean>>

    /**
     * only_relation defaults to 1, so getPlaymatesByPage(2) requests ?page=2&only_relation=1.
     */
    @GET("/members/v6/relations/both_follow")
    fun getPlaymatesByPage(
        @Query("page") page: Int,
        @Query("only_relation") only_relation: Int = 1
    ): Call<ResponseBaseBean<List<PlaymateUser>>>

    /**
     * The nullable return type lets an empty response body come back as null instead of failing
     * the suspend call.
     */
    @GET("/live/v6/rooms/room_level_config")
    @ApiRequest
    suspend fun getRoomLevelConfig(
        @Query("room_id") roomId: String?
    ): RoomLevelBean?

    @FormUrlEncoded
    @PUT("/member-asset/v6/groups/join")
    fun rejoinGroup(
        @Field("target_id") targetId: String?
    ): Call<ResponseBaseBean<Any>>

    /**
     * isCreate is written into the form as true or false. The reply is decoded as
     * FindGameRoomResult.
     */
    @FormUrlEncoded
    @POST("/live/v6/rooms/recommend_game_room")
    fun recommendGameRoom(
        @Field("game_ty") game_ty: Int,
        @Field("is_create") isCreate: Boolean
    ): Call<ResponseBaseBean<FindGameRoomResult>>

    /**
     * Both room_id and level are non-null, so every request carries both keys. The reply type
     * matches getStarLeagueInfo.
     */
    @GET("/v6/activity/star_league/reward")
    fun claimStarLeagueReward(
        @Query("room_id") room_id: String,
        @Query("level") level: Int
    ): Call<ResponseBaseBean<MidAutumnInfoBean>>

    /**
     * The converter serializes the ApplyRequestBean as the body, and the reply payload is decoded
     * as an Int.
     */
    @POST("/members/v6/relations/follow")
    fun followMember(
        @Body requestBody: ApplyRequestBean
    ): Call<ResponseBaseBean<Int>>

    /**
     * package_item_id is nullable and dropped when null. sendGiftsMulti adds come_from and a
     * target_id_list[] array but has no package_item_id, and sendReplacedGifts posts the core
     * fields without uuid.
     */
    @FormUrlEncoded
    @POST("member-asset/v6/send_gifts")
    fun sendGifts(
        @Field("gift_id") giftId: Int,
        @Field("package_item_id") package_gift_id: Int?,
        @Field("gift_count") count: Int,
        @Field("target_source") target_source: String?,
        @Field("scene_type") sceneType: String?,
        @Field("scene_id") sceneId: String?,
        @Field("category") category: String?,
        @Field("target_id") targetId: String?,
        @Field("sku_type") sku_type: String?,
        @Field("uuid") uuid: String?
    ): Call<ResponseBaseBean<GiftSend>>

    /**
     * All three query values are nullable and omitted individually. closeGame sends the same
     * sud_game_id key as a non-null Long.
     */
    @GET("/v6/game/enter")
    fun enterGame(
        @Query("room_id") room_id: Int?,
        @Query("sud_game_id") gameId: Long?,
        @Query("game_type") gameType: Int?
    ): Call<ResponseBaseBean<Any>>

    /* 获取6r 家族申请按钮配置*/
    @GET("v6/room_intimate/get_6r_apply_family_button")
    fun get6rApplyFamilyButton(
        @Query("room_owner_id") ownerId: String?
    ): Call<ResponseBaseBean<Any>>

    /**
     * mode is nullable, so getMultiRecommendRooms(null, 1) sends only ?page=1.
     */
    @GET("v6/room/multi_recom")
    fun getMultiRecommendRooms(
        @Query("mode") mode: Int?,
        @Query("page") page: Int
    ): Call<ResponseBaseBean<MatchResultWrapper>>

    /**
     * Posts the same three keys as replyInviteJoin but to invite_join_reply2. Here the Kotlin name
     * type matches its form key.
     */
    @FormUrlEncoded
    @POST("v6/room_intimate/invite_join_reply2")
    fun replyInviteJoin2(
        @Field("room_id") roomId: String?,
        @Field("type") type: Int,
        @Field("token") token: String?
    ): Call<ResponseBaseBean<String>>?

    //多用户基础信息
    @GET("members/v6/siminfo")
    fun getMemberSimInfo(
        @Query("ext") ext: String?,
        @Query("list") memberIds: List<String>
    ): Call<ResponseBaseBean<List<MemberStateExtModel>>>

    /**
     * unique_id and action are both nullable and dropped when null. The reply is decoded as
     * PublicLiveHitGoldPigMsgData.
     */
    @FormUrlEncoded
    @POST("member-asset/v6/smashing_golden_pig")
    fun smashGoldenPig(
        @Field("unique_id") unique_id: String?,
        @Field("action") action: Int?,
    ): Call<ResponseBaseBean<PublicLiveHitGoldPigMsgData>>

    /**
     * tagId is sent under the key mode. The three defaulted parameters stay null unless given, so
     * passing only leagueId and familyId queries just league_id and family_id.
     */
    @GET("/live/v6/rooms/league_members_rooms")
    fun getLeagueMemberRoomList(
        @Query("mode") tagId: Int? = null,
        @Query("league_id") leagueId: String?,
        @Query("family_id") familyId: String?,
        @Query("refresh_count") refresh_count: Int? = null,
        @Query("room_type") roomType: Int? = null,
    ): Call<ResponseBaseBean<PublicLiveRoomListBean>>?

    @GET("members/v6/members/relation_all")
    fun getAllRelations(@Query("is_need_state") is_need_state: Int, @Query("room_id") room_id: Int,
                        @Query("one_id") one_id: String,
                        @Query("other_id") other_id: String): Call<ResponseBaseBean<AllRelationWrapper>>

    /**
     * type and mic_num are always posted, while recommend_id is dropped when null.
     */
    @FormUrlEncoded
    @POST("v6/room_intimate/mic_apply")
    fun applyMic(
        @Field("room_id") roomId: String?,
        @Field("type") type: Int,
        @Field("mic_num") mic_num: Int,
        @Field("recommend_id") recommend_id: String?,
    ): Call<ResponseBaseBean<String>>?

    @GET("v6/room_intimate/playmate_list")
    fun getPlaymateList(): Call<ResponseBaseBean<PublicLivePlaymateWrapper>>

    /**
     * Mixes URL query values with a multipart body: room_id and item_id go in the URL, and each
     * element of images becomes its own part, which must carry its own name.
     */
    @Multipart
    @POST("member-asset/v6/exchange_bg")
    fun exchangeBackground(
        @Query("room_id") room_id: String?,
        @Query("item_id") id: Int?,
        @Part images: ArrayList<MultipartBody.Part>?,
    ): Call<ResponseBaseBean<PublicLiveExchangeBgResult>>

    /**
     * Identifies the target by record_id, whereas kickOutRoom posts room_id and target_id to
     * room_intimate/kick_out.
     */
    @FormUrlEncoded
    @POST("/live/v6/rooms/kick_out_fb")
    fun kickOutMember(
        @Field("record_id") record_id: Int?,
        @Field("reason") reason: String?
    ): Call<ResponseBaseBean<Any>>

    /**
     * A null room_id removes the only query value. The reply is decoded as PlayingGameInfo.
     */
    @GET("/live/v6/rooms/curr_room_game")
    fun getCurrentRoomGame(
        @Query("room_id") room_id: String?
    ): Call<ResponseBaseBean<PlayingGameInfo>>

    /**
     * Takes a raw OkHttp RequestBody, so the caller sets the content and media type. The result is
     * an RxJava Observable, as with requestRalrirelFriends.
     */
    @POST("/members/v6/intimacy_relation/apply")
    fun applyRalrirelRelation(@Body requestBody: RequestBody?): Observable<ResponseBaseBean<Any>>

    /**
     * Takes no parameters and decodes the reply as RedPacketBean.
     */
    @GET("member-asset/v6/groups/red_packet_info")
    fun getGroupRedPacketInfo(): Call<ResponseBaseBean<RedPacketBean>>

    /**
     * The CreateRoomParam is serialized as the body. checkCreateRoomCondition reads its condition
     * bean from the sibling check_create path.
     */
    @POST("/v6/room_intimate/create_room")
    fun createRoom(@Body param: CreateRoomParam?): Call<ResponseBaseBean<CreateRoomBean>>

    /**
     * POST with room_id and target_id. resendGroupInvite sends PUT to the same path with target_id
     * only.
     */
    @FormUrlEncoded
    @POST("/member-asset/v6/groups/invite")
    fun inviteToGroup(
        @Field("room_id") roomId: String?,
        @Field("target_id") targetId: String?
    ): Call<ResponseBaseBean<Any>>

    /**
    上报房间热度
     */
    @FormUrlEncoded
    @POST("/live/v6/rooms/heat_room")
    suspend fun heatRoom(
        @Field("room_id") roomId: String?
    ): Any?

    @FormUrlEncoded
    @POST("/live/v6/family/pk_rain")
    fun reportFamilyRedRain(
        @Field("room_id") room_id: String?,
        @Field("scene_type") scene_type: String? = null,
        @Field("scene_id") scene_id: Int? = null,
    ): Call<ResponseBaseBean<MidAutumnInfoBean>>

    /**
     * Relative path that resolves under the base URL's path, while fetchMemberInfo uses
     * /members/v6/info from the host root; the two match only when the base URL has no path
     * segment. refer_page is omitted when null.
     */
    @GET("members/v6/info")
    fun getMemberInfo(
        @Query("member_id") memberId: String,
        @Query("refer_page") refer_page: String?
    ): Call<ResponseBaseBean<Member>>


    /**
     * 踢出房间
     */
    @FormUrlEncoded
    @POST("v6/room_intimate/kick_out")
    fun kickOutRoom(
        @Field("room_id") roomId: String?,
        @Field("target_id") targetId: String?,
        @Field("reason") reason: String?
    ): Call<ResponseBaseBean<String>>?

    @FormUrlEncoded
    @POST("v6/room_intimate/mic_off")
    fun micOff(
        @Field("room_id") roomId: String?,
        @Field("target_id") targetId: String?,
    ): Call<ResponseBaseBean<String>>?

    @GET("/live/v6/talent/weekly_stats")
    @ApiRequest
    suspend fun getWeeklyStats(
        @Query("ty") ty: Int = 1
    ): AnchorRoomWeeklyStatsResponse

    /**
     * Relative counterpart of getGiftDetail's root path, with gift_id typed Int? and a Call
     * result.
     */
    @GET("member-asset/v6/gift_info")
    fun getGiftInfo(@Query("gift_id") gift_id: Int?): Call<ResponseBaseBean<Gift>>

    /**
     * Both fields are dropped when null. The reply is decoded as HistoryFamilyData.
     */
    @FormUrlEncoded
    @POST("/member-asset/v6/groups/check")
    fun checkGroupMembership(
        @Field("target_id") targetId: String?,
        @Field("room_id") roomId: String?
    ): Call<ResponseBaseBean<HistoryFamilyData>>

    /**
     * scene_type and scene_id travel as query values here, and they match the form fields that
     * reportFamilyRedRain posts to pk_rain.
     */
    @GET("/live/v6/family/pk_rain_list")
    fun getPkRainList(
        @Query("room_id") room_id: String?,
        @Query("scene_type") scene_type: String?,
        @Query("scene_id") scene_id: Int?,
    ): Call<ResponseBaseBean<PKFamilyRedRainList>>

    /**
     * allMeshGame is written as true or false. The nullable return type lets an empty body arrive
     * as null.
     */
    @GET("/v6/game/baishun/get_game_list")
    @ApiRequest
    suspend fun getBaishunGameList(
        @Query("all_mesh_game") allMeshGame: Boolean,
        @Query("room_id") roomId: String
    ): BaishunGameListResponse?

    @FormUrlEncoded
    @POST("/v6/game/member/event")
    fun reportGameMemberEvent(
        @Field("game_id") game_id: Long?,
        @Field("room_id") room_id: Int?,
        @Field("event") event: String?
    ): Call<ResponseBaseBean<Any>>

    /**
     * The non-null return type means an empty body makes the suspend call fail instead of
     * returning null, unlike changeGiftPkProgress, which returns Any?.
     */
    @POST("/live/v6/rooms/inner_room_pk/get_room_pk_info")
    @ApiRequest
    suspend fun getGiftPkInfo(
        @Body body: GetGiftPkInfoBody
    ): GetGiftPkInfoResponseBean


    /**
     * Both parameters are non-null, so target_id and chat_type are always in the query.
     */
    @GET("chats/v6/chat_info")
    fun getChatInfo(
        @Query("target_id") memberId: String,
        @Query("chat_type") chat_type: String
    ): Call<ResponseBaseBean<PublicLiveChatId>>

    /**
     * The Boolean is encoded in the form as true or false under is_show_recv_gift.
     */
    @FormUrlEncoded
    @POST("/live/v6/rooms/change_recvgift_show")
    fun changeRecvGiftShow(
        @Field("room_id") room_id: String?,
        @Field("is_show_recv_gift") recvgift_show: Boolean
    ): Call<ResponseBaseBean<Any>>

    /**
     * Decodes OnMicRedPacketBean, the same type that signMicActivity and claimSignMicReward
     * return.
     */
    @GET("/member-asset/v6/sign_mic_activity/info")
    fun getSignMicActivityInfo(): Call<ResponseBaseBean<OnMicRedPacketBean>>

    /**
     * room_id is an Int? here, while the assist, reward and rank calls for red packet rain send it
     * as a String.
     */
    @GET("/live/v6/rooms/red_packet_rain/info")
    fun getRedPacketRainInfo(
        @Query("room_id") room_id: Int?
    ): Call<ResponseBaseBean<PacketRainMemberInfo>>

    /**
     * A null body is refused when the request is built. The reply is read as Any.
     */
    @POST("chats/v6/burying_point_log")
    fun reportBuryingPoint(@Body body: BuryReportLogBody?): Call<ResponseBaseBean<Any>>

    /**
     * The defaults give page_size=20 and last_id=0, so getOnlineMembers(88) requests
     * ?room_id=88&page_size=20&last_id=0. getFollowUsers uses the same paging keys and defaults.
     */
    @GET("/live/v6/rooms/online_members")
    @ApiRequest
    suspend fun getOnlineMembers(
        @Query("room_id") roomId: Long,
        @Query("page_size") pageSize: Int = 20,
        @Query("last_id") lastId: Long = 0L
    ): RoomOnlineMembersResponse

    /**
     * PUT with only target_id, while inviteToGroup sends POST to the same path and adds room_id.
     */
    @FormUrlEncoded
    @PUT("/member-asset/v6/groups/invite")
    fun resendGroupInvite(
        @Field("target_id") targetId: String?
    ): Call<ResponseBaseBean<Any>>

    // 获取房间详情
    @GET("/live/v6/rooms/room_detail")
    @ApiRequest
    suspend fun getRoomDetail(
        @Query("room_id") roomId: String?
    ): RoomLevelGuestBean

    /**
     * 同步充值
     */
    @FormUrlEncoded
    @POST("live/v6/activity/tryst_cp/report_pay_recharge")
    fun reportTrystPayRecharge(
        @Field("room_id") room_id: Int?,
        @Field("game_id") game_id: Int?,
    ): Call<ResponseBaseBean<ApiResult>>

    /**
     * password is nullable, so passing null posts only room_id and type.
     */
    @FormUrlEncoded
    @POST("v6/room_intimate/lock")
    fun lockRoom(
        @Field("room_id") room_id: Int?,
        @Field("type") type: Int?,
        @Field("password") password: String?
    ): Call<ResponseBaseBean<Any>>

    /**
     * 保存房间设置
     */
    @POST("/live/v6/rooms/owner_settings/update")
    @ApiRequest
    @JvmSuppressWildcards
    suspend fun updateOwnerSettings(
        @Body body: Map<String, Any>
    ): ApiResult

    /**
     * room_id is the only field, so a null value sends an empty form.
     */
    @FormUrlEncoded
    @POST("v6/room_intimate/income_reset")
    fun resetRoomIncome(
        @Field("room_id") room_id: Int?
    ): Call<ResponseBaseBean<ApiResult>>

    /**
     * Takes no parameters and decodes the reply as RoomSceneTabTags.
     */
    @GET("live/v6/rooms/scene_tabs")
    fun getSceneTabs(): Call<ResponseBaseBean<RoomSceneTabTags>>

    /**
     * page is a primitive Int and is always sent.
     */
    @GET("v6/music_base/songmenu_share")
    fun getSharedSongMenu(
        @Query("page") page: Int,
    ): Call<ResponseBaseBean<SharedMusicWrapper>>

    /**
     * type is always posted, while a null target is dropped from the form.
     */
    @FormUrlEncoded
    @POST("v6/room_intimate/report/notify_scene")
    fun notifyScene(
        @Field("room_id") roomId: String?,
        @Field("target") targetId: String?,
        @Field("type") type: Int,
    ): Call<ResponseBaseBean<DranoLorNotify>>

    /**
     * 助力
     * 同时可加速
     */
    @FormUrlEncoded
    @POST("/live/v6/rooms/red_packet_rain/assist")
    fun assistRedPacketRain(
        @Field("room_id") room_id: String?,
        @Field("accelerate") accelerate: Boolean,
        @Field("mount_id") mountId: Int,
        @Field("attack_mode") attack_mode: Int = 0
    ): Call<ResponseBaseBean<AssistResultInfo>>


    /**
     * Takes no parameters and decodes the reply as PopBossData.
     */
    @GET("/v6/match/pop_boss")
    fun getPopBoss(): Call<ResponseBaseBean<PopBossData>>


    /**
     * A null target_id is dropped from the query. The reply is decoded as CheckAddPlaymateBean.
     */
    @GET("members/v6/check/add_playmate")
    fun checkAddPlaymate(
        @Query("target_id") targetId: String?,
    ): Call<ResponseBaseBean<CheckAddPlaymateBean>>

    /**
     * The nullable Call type forces callers to unwrap it before executing. room_id is omitted when
     * null.
     */
    @GET("/v6/room_intimate/member_list")
    fun getRoomMemberList(
        @Query("room_id") roomId: String?,
    ): Call<ResponseBaseBean<DranoLorManagerMemberListBean>>?



    @FormUrlEncoded
    @POST("v6/room/task_relation/lighten_heart")
    fun lightenHeart(
        @Field("scene_id") scene_id: Int?,
        @Field("pay_type") pay_type: Int?,
        @Field("rose") rose: Int?,
        @Field("scene_type") scene_type: String?,
        @Field("game_id") game_id: Int?
    ): Call<ResponseBaseBean<ApiResult>>


    /**
     * 替换礼物发送
     */
    @FormUrlEncoded
    @POST("member-asset/v6/replaced_send_gifts")
    fun sendReplacedGifts(
        @Field("gift_id") giftId: Int,
        @Field("gift_count") count: Int,
        @Field("target_source") target_source: String?,
        @Field("scene_type") sceneType: String?,
        @Field("scene_id") sceneId: String?,
        @Field("category") category: String?,
        @Field("target_id") targetId: String?,
        @Field("sku_type") sku_type: String?
    ): Call<ResponseBaseBean<GiftSend>>

    /**
     * 获取房间背景列表
     */
    @GET("member-asset/v6/room_bg_info")
    fun loadBackgroundList(
        @Query("type") type: String = "",
    ): Call<ResponseBaseBean<PublicLiveBackgroundResult>>

    /**
     * A Retrofit Call can be executed only once, so a repeat refresh needs a new call or clone().
     */
    @GET("v6/room_intimate/refresh_token")
    fun refreshToken(
        @Query("room_id") roomId: String?
    ): Call<ResponseBaseBean<DranoLorToken>>

    /**
     * Takes no parameters and decodes the reply as GameCodeWrapper.
     */
    @GET("/v6/game/sud/login")
    fun loginSud(): Call<ResponseBaseBean<GameCodeWrapper>>

    /**
     * The Any? return type lets an empty body come back as null instead of failing.
     */
    @POST("/v6/activity/room_task/receive")
    @ApiRequest
    suspend fun receiveRoomTask(
        @Body param: RoomLevelTaskParam
    ): Any?

    @GET("v6/room/task_heart/progress")
    fun getHeartTaskProgress(
        @Query("room_id") roomId: String?,
    ): Call<ResponseBaseBean<DranoLorRoomMsg>>

    /**
     * 签到红包领取
     */
    @POST("/member-asset/v6/sign_mic_activity/reward")
    fun claimSignMicReward(): Call<ResponseBaseBean<OnMicRedPacketBean>>

    /**
     * 同步进房流程中的步骤
     */
    @FormUrlEncoded
    @POST("/v6/room_intimate/sync_flow_step")
    @ApiRequest
    suspend fun syncFlowStep(
        @Field("room_id") roomId: String,
        @Field("flow_step") flowStep: Int
    ): Any?

    @GET("/members/v6/info")
    @ApiRequest
    suspend fun fetchMemberInfo(
        @Query("member_id") memberId: String
    ): Member

    /**
     * mic_num is always posted, while a null roomId is dropped.
     */
    @FormUrlEncoded
    @POST("v6/room_intimate/mic_jump")
    fun jumpMic(
        @Field("room_id") roomId: String?,
        @Field("mic_num") mic_num: Int,
    ): Call<ResponseBaseBean<String>>?

    /**
     * 获取房间主人设置
     */
    @GET("/live/v6/rooms/owner_settings")
    suspend fun getOwnerSettings(
        @Query("room_id") roomId: Long
    ): RoomOwnerSettingsResponse

    /**
     * tag_type_id is always present. The reply is decoded as a list of PublicLiveCategoryBean.
     */
    @GET("v6/room_intimate/fill_card")
    fun getFillCardCategories(
        @Query("tag_type_id") tag_type_id: Int
    ): Call<ResponseBaseBean<List<PublicLiveCategoryBean>>>

    /**
     * 领取红包
     */
    @FormUrlEncoded
    @POST("/live/v6/rooms/red_packet_rain/reward")
    fun claimRedPacketRainReward(
        @Field("room_id") room_id: String?,
        @Field("grab_times") grab_times: Int,
        @Field("reward_list[]") reward_list: List<String>?
    ): Call<ResponseBaseBean<Any>>

    /**
     * Shares the DranoLorRoomMsg result type with getHeartTaskProgress and sendSelfDefinedMsg.
     */
    @GET("v6/room/task_relation/process")
    fun getRoomTaskProcess(
        @Query("room_id") roomId: String?,
    ): Call<ResponseBaseBean<DranoLorRoomMsg>>

    /**
     * 房间背景切换
     */
    @FormUrlEncoded
    @POST("member-asset/v6/change_bg")
    fun changeBackground(
        @Field("room_id") room_id: String?,
        @Field("item_id") id: Int?,
        @Field("mode") mode: Int?
    ): Call<ResponseBaseBean<Any>>


    /**
     * 获取纪念日礼物列表
     */
    @GET("/member-asset/v6/gift_list")
    @ApiRequest
    suspend fun getZalvonorGiftList(
        @Query("category") category: String?,
        @Query(value = "target_id") targetId: String?
    ): ZalvonorGiftListResponse

    /**
     * 获取房间关注用户列表
     */
    @GET("/live/v6/rooms/follow_users")
    @ApiRequest
    suspend fun getFollowUsers(
        @Query("room_id") roomId: Long,
        @Query("page_size") pageSize: Int = 20,
        @Query("last_id") lastId: Long = 0L
    ): RoomFollowUsersResponse

    /**
     * The caller builds the RequestBody, as with getPersonIntimacyOnMic, which posts to
     * relation_onmic instead.
     */
    @POST("/members/v6/members/relation")
    fun getPersonsIntimacyRelation(
        @Body requestBody: RequestBody
    ): Call<ResponseBaseBean<ArrayList<PersonsIntimacyRelation>>>

    /**
     * status, request_id and mic_num are primitive Ints and are always posted, while a null roomId
     * is dropped.
     */
    @FormUrlEncoded
    @POST("v6/room_intimate/mic_invite_handle")
    fun handleMicInvite(
        @Field("room_id") roomId: String?,
        @Field("status") status: Int,
        @Field("request_id") request_id: Int,
        @Field("mic_num") mic_num: Int,
    ): Call<ResponseBaseBean<String>>?

    /**
     * 修改pk进度
     */
    @POST("/live/v6/rooms/inner_room_pk/change_room_pk_progress")
    @ApiRequest
    suspend fun changeGiftPkProgress(
        @Body body: GiftPkChangeProgressBody
    ): Any?

    @POST("/v6/match/pop_from_target_room")
    fun popInviteToRoom(
        @Body param: InviteToRoomParamBean?
    ): Call<ResponseBaseBean<Any>>



    /**
     * 获取「红包雨」排行数据
     */
    @GET("/live/v6/rooms/red_packet_rain/reward_rank")
    fun getRedPacketRainRank(
        @Query("room_id") room_id: String?,
    ): Call<ResponseBaseBean<PacketRainRankList>>


    /**
     * count is always sent, and each nullable value is dropped when null, so (1, null, null, "a",
     * null, null) queries count=1&sku_type=a.
     */
    @GET("/member-asset/v6/deduct_asset")
    fun deductAsset(
        @Query("count") count: Int,
        @Query("scene_type") scene: String?,
        @Query("scene_id") sceneId: Int?,
        @Query("sku_type") sku_type: String?,
        @Query("mg_id") mg_id: String?,
        @Query("ext") ext: String?
    ): Call<ResponseBaseBean<Any>>

    /**
     * The caller builds the RequestBody. The reply is decoded as a list of
     * PersonIntimacyRelationItem.
     */
    @POST("members/v6/members/relation_onmic")
    fun getPersonIntimacyOnMic(
        @Body requestBody: RequestBody
    ): Call<ResponseBaseBean<ArrayList<PersonIntimacyRelationItem>>>

    /**
     * 获取多人信息
     */
    @GET("v6/room_intimate/members_info")
    fun getMembersInfo(
        @Query("room_id") roomId: String?,
        @Query("member_list[]") uids: List<String>?,
        @Query("type") type: Int
    ): Call<ResponseBaseBean<DranoLorMemberListBean>>?

    companion object {
        // Passes this interface's class to NetworkManager.createService and returns the result.
        // Every endpoint above is reached through that returned object.
        fun createApi(): DranoLorApi {
            return NetworkManager.createService(DranoLorApi::class.java)
        }
    }
}
