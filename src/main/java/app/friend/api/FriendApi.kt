/*
 * Declares Retrofit endpoints for friends, follows, moments, blocking and recommendations.
 * Retrofit builds the implementation at runtime. Paths that start with a slash resolve against the
 * host root, and the others resolve against the base URL's path. Return types mix ApiCall, RxJava
 * Observable, and one suspend function that returns the body directly. Retrofit leaves out any
 * @Query, @Field or @Header argument that is null. Because of this, nullable parameters act as
 * optional request values.
 */
package app.friend.api

import io.reactivex.Observable

import network.ApiCall

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Header

import app.annotation.RuntimeMethodMarker

import com.cydanix.feature.common.bean.bean.BindFriendBean
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.ApplyUnReadBean
import com.alrivio.feature.moment.common.bean.FriendFollowList
import com.alrivio.feature.moment.common.bean.FriendListBean
import com.alrivio.feature.moment.common.bean.Moment
import com.alrivio.feature.moment.common.bean.RecommendMoment
import com.alrivio.feature.moment.friend.bean.ApplyFriendBean
import com.alrivio.feature.moment.friend.bean.ApplyFriendResult
import com.alrivio.feature.moment.friend.bean.FollowMeBean
import com.alrivio.feature.moment.friend.bean.FriendCircleBean
import com.alrivio.feature.moment.friend.bean.FriendsListBean

import okhttp3.RequestBody

/**
 * The mutual_list path is declared twice, once as mutualList and once as mutualListSuspend, and
 * apply_friend is declared four times with different field sets.
 */
interface FriendApi {
    /**
     * This path has no leading slash, so it is appended to the base URL's path.
     */
    @GET("members/v6/friends")
    fun getFriends(): ApiCall<ResponseBaseBean<FriendListBean>>

    /**
     * lastId is always sent; click_id is dropped when topId is null.
     */
    @GET("/members/v6/friends/apply_friends_notifications")
    fun applyFriendNotifications(
            @Query("id") lastId: String,
            @Query("click_id") topId: String?
    ): ApiCall<ResponseBaseBean<List<ApplyFriendBean>>>

    /**
     * This method and followList differ only in path; both return one FriendFollowList page for
     * the given page number.
     */
    @GET("/members/v6/followed_list")
    fun followedList(
        @Query("page") page: Int
    ): ApiCall<ResponseBaseBean<FriendFollowList>>

    @GET("/members/v6/follow_list")
    fun followList(
        @Query("page") page: Int
    ): ApiCall<ResponseBaseBean<FriendFollowList>>

    @GET("/members/v6/mutual_list")
    fun mutualList(@Query("page") page: Int): ApiCall<ResponseBaseBean<FriendFollowList>>

    /**
     * The RequestBody is sent as built by the caller, so the caller also sets its content type.
     */
    @POST("/members/v6/relations/follow")
    fun follow(@Body requestBody: RequestBody): ApiCall<ResponseBaseBean<Int>>

    @POST("/members/v6/intimacy_relation/cancel")
    fun cancelIntimacyRelation(@Body requestBody: RequestBody): ApiCall<ResponseBaseBean<Any>>

    // 获取朋友圈列表
    @GET("members/v6/friends/friend_circle")
    fun getFriendCircle(@Query("target_id") targetId: String?): Observable<ResponseBaseBean<FriendCircleBean>>

    /**
     * page is always sent; category, moment_id and tag_id are each omitted when null.
     */
    @GET("moment/v6/moments/list")
    fun listMoments(@Query("category") category: String?,
                    @Query("moment_id") momentId: String?,
                    @Query("tag_id") tag: String?,
                    @Query("page") page: Int): ApiCall<ResponseBaseBean<RecommendMoment>>


    /**
     * id must be non-null when called, because Retrofit rejects a null path value; a null
     * recomContext drops the RecomContext header.
     */
    @POST("moment/v6/moment/{id}/like")
    fun likeMoment(
        @Path("id") id: String?,
        @Query("operate") operate: String?,
        @Header("RecomContext") recomContext: String?
    ): ApiCall<ResponseBaseBean<Moment>>?


    @GET("/members/v6/mutual_list")
    @RuntimeMethodMarker
    suspend fun mutualListSuspend(
        @Query("page") page: Int,
        @Query("only_steal_count") onlySteal: Boolean = false,
        @Query("type") type: Int = 1
    ): FriendFollowList


    @FormUrlEncoded
    @POST("members/v6/friends/apply_friend")
    fun applyFriend(
        @Field("target_id") targetId: String?,
        @Field("action") action: Int?
    ): ApiCall<ResponseBaseBean<ApplyFriendResult>>

    @GET("/members/v6/module/unread")
    fun getUnreadModule(): Observable<ResponseBaseBean<ApplyUnReadBean>>

    @FormUrlEncoded
    @POST("members/v6/friends/recommend_someone")
    fun recommendSomeone(
        @Field("recommend_id") recommendId: String?,
        @Field("target_id") targetId: String?
    ): Observable<ResponseBaseBean<Any>>

    @GET("/members/v6/relations/follow_me")
    fun followMeList(
        @Query("page") pageNum: Int
    ): ApiCall<ResponseBaseBean<List<FollowMeBean>?>>

    /**
     * The block request is sent as a GET, with member_id as a query parameter.
     */
    @GET("members/v6/block/member")
    fun blockMember(@Query("member_id") memberId: String?): Observable<ResponseBaseBean<JsonBean>>

    /**
     * Each list element becomes its own repeated member_ids[] field, and null elements are
     * skipped.
     */
    @FormUrlEncoded
    @POST("members/v6/recommed/members")
    fun recommendMembers(
        @Field("recommended_member_id") recommendId: String?,
        @Field("member_ids[]") memberList: List<String?>?
    ): Observable<ResponseBaseBean<JsonBean?>>


    /**
     * Kotlin picks among the applyFriend overloads by parameter count and types; this three-String
     * form returns an Observable.
     */
    @FormUrlEncoded
    @POST("members/v6/friends/apply_friend")
    fun applyFriend(
        @Field("target_id") targetId: String?,
        @Field("action") action: String?,
        @Field("recommend_id") recommendId: String?
    ): Observable<ResponseBaseBean<JsonBean>>

    @GET("members/v6/relation/second_degree_recommend")
    fun getSecondDegreeRecommend(): Observable<ResponseBaseBean<FriendsListBean>>


    /**
     * This form adds an Int source field to the previous overload; the field is omitted when
     * source is null.
     */
    @FormUrlEncoded
    @POST("members/v6/friends/apply_friend")
    fun applyFriend(@Field("target_id") targetId: String?,
                    @Field("action") action: String?,
                    @Field("recommend_id") recommendId: String?,
                    @Field("source") source: Int?): Observable<ResponseBaseBean<JsonBean>>

    @GET("members/v6/friends/bind")
    fun bindFriend(@Query("code") code: String?,
                   @Query("source") source: Int?): ApiCall<ResponseBaseBean<BindFriendBean>>

    /**
     * Sends the same fields as the four-argument applyFriend but returns ApiCall; it needs its own
     * name because Kotlin cannot overload on return type alone.
     */
    @FormUrlEncoded
    @POST("members/v6/friends/apply_friend")
    fun applyFriendResult(@Field("target_id") targetId: String?,
                          @Field("action") action: String?,
                          @Field("recommend_id") recommendId: String?,
                          @Field("source") source: Int?): ApiCall<ResponseBaseBean<ApplyFriendResult>>

    /**
     * The unbind request is sent as a GET, with the result typed as a nullable wrapper of Any.
     */
    @GET("members/v6/friends/unbind")
    fun unbindFriend(@Query("target_id") targetId: String?): ApiCall<ResponseBaseBean<Any>?>

}
