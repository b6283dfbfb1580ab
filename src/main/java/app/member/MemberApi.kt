/*
 * Declares Retrofit endpoints for member profiles, relations, chat ids, gifts, guards, badges,
 * skills, moments and VIP config. Methods return either the project's BaseUnifiedCall or a plain
 * Retrofit Call wrapping ResponseBaseBean or ResponseWrapper, so each caller must use the
 * execution and unwrapping path that matches its method. Paths that start with a slash resolve
 * from the host root, while the others resolve against the base URL's path. The two forms differ
 * only when that base URL has a path segment.
 */
package app.member

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import com.fennevik.skill.bean.SkillWrapperBean
import com.cydanix.member.info.bean.ChatId
import com.cydanix.member.info.bean.MomentPicListBean
import com.cydanix.member.info.bean.RelationCancelBean
import com.alrivio.base.network.legacy.bean.ResponseWrapper
import com.alrivio.base.network.legacy.call.BaseUnifiedCall
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.ralrirel.AllRelationWrapper
import com.alrivio.core.common.data.ralrirel.RalrirelFriendExpendBean
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.gift.GiftWall
import com.alrivio.core.common.data.guard.GuardWallBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.data.member.MemberRelation
import com.alrivio.core.common.data.vip.VipInfoBean
import com.velneto.badge.bean.BadgeTabWrapperBean

import okhttp3.RequestBody

/**
 * sayHi and sayHiWrapped post the same form to the same path. They differ only in whether the
 * reply comes as a BaseUnifiedCall or as a Call of ResponseWrapper.
 */
interface MemberApi {
    /**
     * The caller builds the whole body, media type included, and Retrofit sends it as given.
     */
    @POST("/members/v6/relations/follow")
    fun followMember(@Body requestBody: RequestBody): BaseUnifiedCall<Int?>

    /**
     * 打招呼
     *
     *
     */
    @FormUrlEncoded
    @POST("chats/v6/say_hi")
    fun sayHi(
        @Field("target_id") memberId: String?,
        @Field("source") source: String?
    ): BaseUnifiedCall<ChatId?>

    /**
     * Nothing here constrains action; whatever string is passed becomes the form field. A null
     * targetId leaves member_id out of the form.
     */
    @FormUrlEncoded
    @POST("members/v6/relations/block")
    fun blockMember(
        @Field("action") action: String,
        @Field("member_id") targetId: String?
    ): BaseUnifiedCall<Any?>

    /**
     * Unlike the BaseUnifiedCall methods, this returns a plain Call of ResponseBaseBean. A null
     * roomId or target omits that field from the form.
     */
    @FormUrlEncoded
    @POST("/live/v6/family/invite_join")
    fun inviteFamilyJoin(
        @Field("room_id") roomId: String?,
        @Field("target") target: String?
    ): Call<ResponseBaseBean<Any?>>

    /**
     * 获取与某人的所有关系
     */
    @GET(value = "members/v6/members/relation_all")
    fun getRelationAll(
        @Query("is_need_state") is_need_state: Int,
        @Query("room_id") room_id: Int,
        @Query("one_id") one_id: String, @Query("other_id") other_id: String
    ): Call<ResponseBaseBean<AllRelationWrapper>>

    /**
     * The query key here is camelCase targetId, not the target_id used by the other endpoints.
     */
    @GET("/members/v6/intimacy_relation/relation_members_new")
    fun getIntimacyMembers(@Query("targetId") targetId: String?): Call<ResponseBaseBean<RalrirelFriendExpendBean?>>

    /**
     * Sent as a GET, so the target id travels in the URL query rather than in a body.
     */
    @GET(value = "members/v6/friends/unbind")
    fun unbindFriend(@Query("target_id") targetId: String?): BaseUnifiedCall<Any?>

    /**
     * A null targetId or showType drops that query parameter entirely. The returned list and each
     * of its items may be null.
     */
    @GET("member-asset/v6/guard_rank")
    fun getGuardRank(
        @Query("target_id") targetId: String?,
        @Query("show_type") showType: Int?
    ): Call<ResponseBaseBean<ArrayList<GuardWallBean?>?>>

    /**
     * 获取个人信息
     */
    @GET(value = "members/v6/info")
    fun getMemberInfo(
        @Query("member_id") memberId: String,
        @Query("refer_page") referPage: String
    ): BaseUnifiedCall<Member>

    /**
     * The gift in the response may be null. A null gift_id sends no query parameter.
     */
    @GET("member-asset/v6/gift_info")
    fun getGiftInfo(@Query("gift_id") gift_id: Int?): Call<ResponseBaseBean<Gift>>

    /**
     * 查询推荐聊天（返回一个聊天id）
     */
    @GET("/moment/v6/recommend/chat")
    fun getRecommendChat(@Query("target_id") targetId: String): Call<ResponseBaseBean<ChatId?>>

    /**
     * 获取与某人聊天的id
     */
    @GET(value = "chats/v6/chat_info")
    fun getChatInfo(
        @Query("target_id") memberId: String,
        @Query("chat_type") chat_type: String
    ): BaseUnifiedCall<ChatId?>

    /**
     * 获取个人技能信息
     */
    @GET("/member-asset/v6/skill/info")
    fun getSkillInfo(@Query("target_id") targetId: String?): Call<ResponseBaseBean<SkillWrapperBean?>>

    /**
     * 获取“我”与某人关注关系
     */
    @GET(value = "members/v6/relations")
    fun getMemberRelations(@Query("member_id") targetId: String?): BaseUnifiedCall<MemberRelation?>

    /**
     * 获取最近有图片的动态
     */
    @GET(value = "/moment/v6/moments/recent_list")
    fun getRecentMoments(@Query("target_id") targetId: String?): Call<ResponseBaseBean<MomentPicListBean?>>

    /**
     * 获取VIP配置和VIP用户信息
     */
    @GET(value = "/member-asset/v6/asset/vip_config")
    fun getVipConfig(): Call<ResponseBaseBean<VipInfoBean?>>

    /**
     * 获取置顶徽章信息
     */
    @GET("/member-asset/v6/get_top_badge_info_list")
    fun getTopBadgeInfo(@Query("target_id") targetId: String?): Call<ResponseBaseBean<BadgeTabWrapperBean?>>

    /**
     * Takes the same parameters and handles nulls the same way as getGuardRank, but returns
     * GiftWall entries.
     */
    @GET("member-asset/v6/gift_wall")
    fun getGiftWall(
        @Query("target_id") targetId: String?,
        @Query("show_type") showType: Int?
    ): Call<ResponseBaseBean<List<GiftWall?>?>>

    /**
     * 取消亲密关系
     */
    @POST(value = "/members/v6/intimacy_relation/cancel")
    fun cancelIntimacyRelation(@Body requestBody: RelationCancelBean): BaseUnifiedCall<Any?>

    /**
     * 打招呼
     *
     *
     */
    @FormUrlEncoded
    @POST("chats/v6/say_hi")
    fun sayHiWrapped(
        @Field("target_id") memberId: String?,
        @Field("source") source: String?
    ): Call<ResponseWrapper<ChatId?>>
}
