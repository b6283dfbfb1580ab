/*
 * Describes the HTTP endpoints of the chat module as a Retrofit service: messages, conversations,
 * groups, gifts, reports, intimacy and room invitations. Retrofit turns each annotated method into
 * one request; the caller executes or enqueues the returned Call, subscribes to the Observable, or
 * calls a suspend method from a coroutine, which returns the parsed body directly. Most responses
 * are wrapped in ResponseBaseBean, while a few are parsed straight into their bean. Paths with a
 * leading slash resolve from the host root and paths without one are appended to the base URL's
 * path, so both forms appear side by side. The interface holds no state, and each call is
 * independent of the others.
 */
package app.chat.net

import io.reactivex.Observable
import app.annotation.RuntimeMethodMarker
import com.cydanix.feature.common.bean.bean.TranslateResultBean
import com.cydanix.feature.common.bean.bean.liveroom.FindGameRoomResult
import com.cydanix.member.setting.bean.UserSetting
import com.cydanix.msg.msg_api.net.TerminateMentorRelationResponse
import com.cydanix.msg.msg_common.bean.ExtConversationList
import com.cydanix.msg.msg_common.bean.net.ConversationDetail
import com.cydanix.msg.msg_common.bean.net.ReadMsgBean
import com.cydanix.msg.msg_common.bean.net.ReportCenterEntity
import com.cydanix.msg.msg_common.bean.net.SyncMsgBean
import com.cydanix.msg.msg_common.msg.bean.BothAudioInviteBean
import com.cydanix.msg.msg_common.msg.bean.ConversationInfo
import com.cydanix.msg.msg_common.msg.bean.CpTaskInfoBean
import com.cydanix.msg.msg_common.msg.bean.CreateConversationBean
import com.cydanix.msg.msg_common.msg.bean.GrabBossChatBean
import com.cydanix.msg.msg_common.msg.bean.HintCardApiResult
import com.cydanix.msg.msg_common.msg.bean.InRoomState
import com.cydanix.msg.msg_common.msg.bean.LiveInfoBean
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.cydanix.msg.msg_common.msg.bean.RecomGiftsWrapper
import com.cydanix.msg.msg_common.msg.bean.ShowGiftDialogBean
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.gift.GiftSend
import com.alrivio.core.common.data.intimacy.IntimacyInfoBean
import com.alrivio.core.common.data.member.InviteJoinRoomBody
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.data.member.MemberCpExpressLoveBean
import com.alrivio.core.common.data.member.MemberRelation
import com.alrivio.core.common.data.member.MemberStateExtModel
import com.alrivio.core.common.data.msg.UserTaskBean
import com.alrivio.core.common.data.msg.UserTaskClaimBean
import okhttp3.MultipartBody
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
 * Retrofit builds the implementation at runtime from these annotations; internal limits the
 * interface to this module.
 */
internal interface ChatApi {

    /**
     * im 聊天列表
     */
    @GET("/chats/v6/porch")
    fun getConversationList(): Call<ResponseBaseBean<ExtConversationList>>

    /**
     * pull消息, 0默认，1客户端首次拉消息
     */
    @GET("chats/v6/pull_msg")
    fun pullMsg(@Query("seq_id") id: String?, @Query("is_first") isFirst: Int): Call<ResponseBaseBean<SyncMsgBean>>

    /**
     * 群组发出邀请
     */
    @FormUrlEncoded
    @PUT("/member-asset/v6/groups/invite")
    fun inviteGroup(@Field("target_id") targetId: String?, @Field("msg_id") msgId: String?): Call<ResponseBaseBean<Any>>

    /**
     * 群组操作拒绝
     * @param eventType 0:过期，1：拒绝
     */
    @FormUrlEncoded
    @PUT("/member-asset/v6/groups/refuse")
    fun refuseGroup(
            @Field("target_id") targetId: String?, @Field("msg_id") msgId: String?,
            @Field("event_type") eventType: String?
    ): Call<ResponseBaseBean<Any>>

    /**
     * 拉群
     */
    @FormUrlEncoded
    @PUT("/member-asset/v6/groups/join")
    fun joinGroup(@Field("target_id") targetId: String?, @Field("msg_id") msgId: String?): Call<ResponseBaseBean<Any>>


    /**
     * 会话操作，0，取消，1置顶
     */
    @FormUrlEncoded
    @POST(" /chats/v6/set_top")
    fun setConversationTop(@Field("rank") rank: Int, @Field("target") target: String?): Call<ResponseBaseBean<Any>>

    /**
     * 会话详情
     */
    @GET("chats/v6/chat_info")
    fun getChatInfo(@Query("chat_id") conversationId: String?): Call<ResponseBaseBean<ConversationDetail>>

    /**
     * Each named RequestBody becomes a form-data part under its annotation name, while content is
     * a prebuilt MultipartBody.Part that carries its own name and headers. Retrofit leaves null
     * parts out of the body, so the defaulted audio_duration and risk_type are only sent when a
     * caller supplies them. The response is parsed directly as MsgBean, not inside
     * ResponseBaseBean, and the Call itself is nullable.
     */
    @POST("chats/v6/send_msg")
    @Multipart
    fun sendMsg(@Part("target_id") target_id: okhttp3.RequestBody?,
                @Part("msg_type") meta_type: okhttp3.RequestBody?,
                @Part content: okhttp3.MultipartBody.Part?,
                @Part("audio_duration") audio_duration: okhttp3.RequestBody? = null,
                @Part("chat_type") chat_type: okhttp3.RequestBody?,
                @Part("nickname") nickname: okhttp3.RequestBody?,
                @Part("avatar_url") avatar_url: okhttp3.RequestBody?,
                @Part("risk_type") risk_type: okhttp3.RequestBody? = null): Call<MsgBean>?

    /**
     * 撤回
     */
    @FormUrlEncoded
    @POST("chats/v6/recall_msg")
    fun recallMsg(@Field("msg_id") conversationId: String?): Call<ResponseBaseBean<Any>>

    /**
     * The single id is sent under the bracketed form key, so an id of 7 posts achieve_ids[]=7.
     */
    @FormUrlEncoded
    @POST("/member-asset/v6/couple_achieve/achieve_reward")
    fun receiveCoupleAchieveReward(@Field("achieve_ids[]") id_num: Int): Call<ResponseBaseBean<Any>>

    /**
     * Shares the couple_achieve path family with the reward, miss_u, miss_cp and check calls; the
     * leading slash makes it resolve from the host root.
     */
    @GET("/member-asset/v6/couple_achieve/task_info")
    fun getCpTaskInfo(): Call<ResponseBaseBean<CpTaskInfoBean>>

    /**
     * Returns Observable rather than Call, so the Retrofit instance serving this interface needs a call
     * adapter for that type. A null recordId drops the query parameter.
     */
    @GET("/members/v6/intimacy_invitation/state")
    fun getIntimacyInvitationState(@Query("recordId") recordId: Int?): Observable<ResponseBaseBean<Int>>

    /**
     * chat_source is a non-null Int, so it is always sent, while a null targetId drops target_id
     * from the URL.
     */
    @GET("/chats/v6/meet_to_chat")
    fun meetToChat(@Query("target_id") targetId: String?, @Query("chat_source") chat_source: Int): Call<ResponseBaseBean<CreateConversationBean>>

    /**
     * Matches a family live room for the chat header's family task (room.id is the room to enter).
     */
    @GET("/live/v6/family/match_live_room")
    fun getFamilyLiveRoom(): Call<ResponseBaseBean<FindGameRoomResult>>

    /**
     * This path, like both_audio_invite and invite_join below, begins with /v6/room_intimate
     * rather than a /live prefix. A null targetId omits the query parameter.
     */
    @GET("/v6/room_intimate/target_in_room")
    fun getTargetInRoomState(@Query("target_id") targetId: String?): Call<ResponseBaseBean<InRoomState>>

    /**
     * 配置用户隐私、个人的相关信息
     *@param act 0 新增 1修改 2查询
     */
    @POST("/members/v6/cfg/user_define")
    @FormUrlEncoded
    @RuntimeMethodMarker
    suspend fun setUserDefine(
            @Field("act") act: Int?,
            @Field("scene_type") scene_type: String?,
            @Field("scene_value") scene_value: Int?
    ): UserSetting?

    @POST("/live/v6/talent/mentor_relation/terminate")
    @RuntimeMethodMarker
    suspend fun terminateMentorRelation(
            @Body body: TerminateMentorRelationBody
    ): TerminateMentorRelationResponse?

    /**
     * 礼物弹窗
     */
    @GET("/member-asset/v6/square_chat/gifts")
    fun getRecommendGifts(): Call<ResponseBaseBean<RecomGiftsWrapper>>

    /**
     * 一键回访提示卡片
     */
    @GET("chats/v6/hintcard")
    fun getHintCard(@Query("target_id") targetId: String?): Call<ResponseBaseBean<HintCardApiResult>>

    /**
     * 翻译气泡
     */
    @FormUrlEncoded
    @POST("/chats/v6/msg_translate")
    fun translateMsg(
            @Field("from_member_id") fromMemberId: String?,
            @Field("translate_content") content: String?,
            @Field("from_language") fromLanguage: String?,
            @Field("to_language") toLanguage: String?
    ): Call<ResponseBaseBean<TranslateResultBean>>

    /**
     * 会话页库洛米
     */
    @GET("/chats/v6/ai_customer_hi")
    fun chatWithAiSupport(@Query("is_say_hi") isSayHi: Int = 1): Call<ResponseBaseBean<ConversationInfo>>


    /**
     * jump defaults to null, so the room is requested without that parameter unless a caller
     * passes one; recommendRoom(1) sends jump=1.
     */
    @GET("/live/v6/match/recommend_room")
    fun recommendRoom(@Query("jump") jump: Int? = null): Call<ResponseBaseBean<LiveInfoBean>>


    /**
     * 开通双人语音房
     */
    @FormUrlEncoded
    @POST("/v6/room_intimate/both_audio_invite")
    fun bothAudioInvite(@Field("target_id") targetId: String): Call<ResponseBaseBean<BothAudioInviteBean>>


    /**
     * No form or multipart annotation here, so the whole InviteJoinRoomBody is serialized by the
     * configured converter as the request body.
     */
    @POST("/v6/room_intimate/invite_join")
    fun inviteJoinRoom(@Body body: InviteJoinRoomBody?): Call<ResponseBaseBean<Any>>

    /**
     * Posts to the same answer_join path as answerFamilyJoin below, with String room and unique
     * ids and a nullable type. Form encoding sends every value as text, so both methods produce
     * the same field names. Null fields are left out.
     */
    @POST("/live/v6/family/answer_join")
    @FormUrlEncoded
    fun answerJoinRoom(
            @Field("room_id") roomId: String?,
            @Field("unique_id") unique_id: String?,
            @Field("type") type: Int?,
            @Field("msg_id") msg_id: String?
    ): Call<ResponseBaseBean<Any>>

    @Multipart
    @POST("members/v6/reports/member")
    fun reportMemberWithMic(
            @Query("target_id") target_id: String?,
            @Query("mic_type") mic_type: String?,
            @Query("mic_id") mic_id: String?,
            @Query("report[reason]") reason: String?,
            @Query("report[report_type]") report_type: Int,
            @Query("report[report_money]") money_sum: String?,
            @Query("report[report_category]") report_category: String?,
            @Query("report[report_sub_category]") report_sub_category: String?,
            @Query("report[big_account_id]") big_account_id: String?,
            @Query("report[is_block]") is_block: String?,
            @Query("report[report_source]") report_source: String?,
            @Query("report[report_source_id]") report_source_id: String?,
            @Part images: ArrayList<MultipartBody.Part?>?
    ): Call<ApiResult?>?


    @Multipart
    @POST("v6/reports/member")
    fun reportMember(
            @Query("target_id") target_id: String?,
            @Query("report[reason]") reason: String?,
            @Query("report[report_type]") report_type: String?,
            @Query("report[report_money]") money_sum: String?,
            @Query("report[report_category]") report_category: String?,
            @Query("report[report_sub_category]") report_sub_category: String?,
            @Query("report[big_account_id]") big_account_id: String?,
            @Query("report[is_block]") is_block: String?,
            @Query("report[report_source]") report_source: String?,
            @Query("report[report_source_id]") report_source_id: String?,
            @Part images: ArrayList<MultipartBody.Part?>?
    ): Call<ResponseBaseBean<ApiResult>>?

    @POST("/live/v6/family/answer_join")
    @FormUrlEncoded
    fun answerFamilyJoin(
            @Field("room_id") roomId: Int?,
            @Field("unique_id") uiniqueId: Int?,
            @Field("type") type: Int,
            @Field("msg_id") msg_id: String?
    ): Call<ResponseBaseBean<ApiResult?>>

    /**
     * The query key is targetId, not the target_id used elsewhere. The body is parsed directly
     * into ReportCenterEntity without the ResponseBaseBean wrapper.
     */
    @GET("members/v6/reports/categories")
    fun getReportCategories(@Query("targetId") targetId: String?): Call<ReportCenterEntity?>?

    @GET("/member-asset/v6/get_user_task")
    fun getUserTask(@Query("target_id") targetId: String?): Call<ResponseBaseBean<UserTaskBean>>

    /**
     * giftId and count are non-null Ints and always posted. Each nullable field, including
     * package_item_id and uuid, is omitted when null.
     */
    @POST("member-asset/v6/send_gifts")
    @FormUrlEncoded
    fun sendGift(
            @Field("gift_id") giftId: Int, @Field("package_item_id") package_gift_id: Int?,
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
     * 合并后的详情
     */
    @GET("members/v6/relations")
    fun getMemberRelation(@Query("member_id") targetId: String?, @Query("from_chat_page") fromChatPage: Boolean): Call<ResponseBaseBean<MemberRelation>>

    /**
     * The id list becomes a repeated parameter: ["a","b"] sends list=a&list=b. Null elements are
     * skipped, and an empty list sends no list parameter at all.
     */
    @GET("members/v6/siminfo")
    fun getMemberStates(@Query("ext") ext: String?, @Query("list") memberIds: List<String?>): Call<ResponseBaseBean<List<MemberStateExtModel>>>

    /**
     * action is a non-null String, so it is always posted alongside the possibly absent member_id.
     */
    @FormUrlEncoded
    @POST("members/v6/relations/block")
    fun blockRelation(@Field("action") action: String, @Field("member_id") targetId: String?): Call<ResponseBaseBean<Any?>>

    /**
     * id_num is a non-null Int and always posted, for example id_num=3.
     */
    @FormUrlEncoded
    @POST("/member-asset/v6/couple_achieve/miss_u")
    fun sendMissU(@Field("id_num") id_num: Int): Call<ResponseBaseBean<Any?>>

    /**
     * targetId is non-nullable here, so target_id is always posted.
     */
    @FormUrlEncoded
    @POST("/member-asset/v6/couple_achieve/miss_cp")
    fun missCp(@Field("target_id") targetId: String): Call<ResponseBaseBean<Any?>>

    /**
     * Uses GET, so the target id travels in the URL query string rather than a form body.
     */
    @GET("/members/v6/push/cp/back")
    fun pushCpBack(@Query("target_id") targetId: String): Call<ResponseBaseBean<Any?>>

    /**
     * Takes no parameters and returns MemberCpExpressLoveBean in the usual wrapper.
     */
    @GET("/member-asset/v6/couple_achieve/check")
    fun checkCpExpressLove(): Call<ResponseBaseBean<MemberCpExpressLoveBean>>

    /**
     * The Int task id is always posted, and the claim result is returned as UserTaskClaimBean.
     */
    @FormUrlEncoded
    @POST("/member-asset/v6/receive_user_task_reward")
    fun receiveUserTaskReward(@Field("task_id") taskId: Int): Call<ResponseBaseBean<UserTaskClaimBean>>

    /**
     * 资料卡详情
     */
    @GET("members/v6/info")
    fun getMemberInfo(@Query("member_id") member_id: String?): Call<ResponseBaseBean<Member>>

    /**
     * Both query parameters are optional; a null targetId or orderId drops that key from the URL.
     */
    @GET("/v6/match/pop_boss_rob")
    fun popBossRob(@Query("target_id") targetId: String?, @Query("order_id") orderId: String?): Call<ResponseBaseBean<GrabBossChatBean>>


    /**
     * Returns ShowGiftDialogBean; a null targetId sends the request without target_id.
     */
    @GET("/member-asset/v6/square_chat/gift_pop_check")
    fun checkGiftPop(@Query("target_id") targetId: String?): Call<ResponseBaseBean<ShowGiftDialogBean>>

    /**
     * 亲密关系
     */
    @GET("/members/v6/intimacy_relation")
    fun getIntimacyInfo(@Query("target_id") targetId: String?, @Query("with_setting") withSetting: Boolean = false): Call<ResponseBaseBean<IntimacyInfoBean>>

    /**
     * 已阅
     */
    @POST("chats/v6/read")
    @FormUrlEncoded
    fun readMsg(@Field("id") id: String?, @Field("read_type") read_type: Int): Call<ResponseBaseBean<ReadMsgBean>>?
}
