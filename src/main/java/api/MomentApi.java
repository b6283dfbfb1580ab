/*
 * Declares the Retrofit HTTP endpoints a moments feature calls: moments, comments, likes and emoji
 * expressions, reply notifications, friend and intimacy-relation data, and per-user settings.
 * Calling a method sends nothing by itself. A Call sends its request on execute or enqueue, and an
 * Observable sends it, through the RxJava call adapter, on subscribe. The
 * Observable<Response<...>> forms let the caller read the HTTP status and headers before the body,
 * which is null on a non-2xx reply. A path with a leading slash resolves from the host root, and
 * one without it resolves from the base URL's path.
 */
package api;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.cydanix.feature.common.bean.event.RecommendPopData;
import com.alrivio.business.moment.bean.IntimacyFriendApplyBean;
import com.alrivio.business.moment.bean.MomentCommentRootBean;
import com.alrivio.business.moment.bean.MomentPartnerListFriends;
import com.alrivio.business.moment.bean.ReplyNotification;
import com.alrivio.business.moment.bean.ReplyNotificationUnReadCount;
import com.alrivio.business.moment.bean.UserSetting;
import com.alrivio.core.common.api.ApiResult;
import com.alrivio.core.common.api.ResponseBaseBean;
import com.alrivio.core.common.bean.JsonBean;
import com.alrivio.core.common.data.ralrirel.RalrirelFriendExpendBean;
import com.alrivio.core.common.data.member.MemberStateExtModel;
import com.alrivio.feature.moment.common.bean.ApiEmotionList;
import com.alrivio.feature.moment.common.bean.DynamicCommentBean;
import com.alrivio.feature.moment.common.bean.FriendListBean;
import com.alrivio.feature.moment.common.bean.FriendState;
import com.alrivio.feature.moment.common.bean.Moment;
import com.alrivio.feature.moment.common.bean.MomentComment;
import com.alrivio.feature.moment.common.bean.MomentCommentEmoJinBean;
import com.alrivio.feature.moment.common.bean.MomentQueryFriends;
import com.alrivio.feature.moment.common.bean.RecommendEntity;
import com.alrivio.feature.moment.common.bean.RecommendMoment;
import com.alrivio.feature.moment.common.bean.RecommendUserBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * Endpoint declarations. A path placeholder such as {id} is filled from the parameter marked Path
 * with the same name. Some endpoints appear more than once and differ only in return wrapper (Observable,
 * Call, or Observable around Response) or in query parameters.
 */
public interface MomentApi {
    /**
     * This is the only endpoint that takes a RequestBody, passed through Body.
     */
    @POST("/members/v6/intimacy_relation/apply")
    Observable<ResponseBaseBean<Object>> applyIntimacyRelation(@Body RequestBody body);

    /**
     * The path id here is a comment id; a null id makes Retrofit throw instead of building the
     * URL.
     */
    @DELETE("moment/v6/moment_comments/{id}")
    Call<ResponseBaseBean<ApiResult>> deleteMomentComment(@Path("id") String commentId);

    /**
     * Shares its path with likeMomentWithContext and adds emoji_id; Retrofit drops a null query
     * value, so a null emojiId yields that method's request, and a null RecomContext header is
     * likewise left out.
     */
    @POST("moment/v6/moment/{id}/like")
    Call<ResponseBaseBean<Moment>> likeMomentWithEmoji(@Path("id") String id, @Query("emoji_id") String emojiId, @Query("operate") String operate, @Header("RecomContext") String recomContext);

    @GET("moment/v6/moments/closed_friend_list")
    Observable<Response<ResponseBaseBean<List<FriendState>>>> getClosedFriendList();

    /**
     * All three parameters are primitive ints, so each is always sent, even when zero.
     */
    @GET("/members/v6/intimacy_relation/apply_list")
    Observable<ResponseBaseBean<ArrayList<IntimacyFriendApplyBean>>> getIntimacyApplyList(@Query("action") int action, @Query("page") int page, @Query("jumpId") int jumpId);

    /**
     * Root-relative path outside the moment and members prefixes; type is left out when null.
     */
    @GET("/v6/room_intimate/playmate_list")
    Call<ResponseBaseBean<MomentPartnerListFriends>> getPlaymateList(@Query("type") String type);

    /**
     * Same declaration as getFriendsRx except that this one returns a Call.
     */
    @GET("/members/v6/friends")
    Call<ResponseBaseBean<MomentQueryFriends>> getFriends();

    /**
     * page is always sent; the reply is a single RecommendUserBean rather than a list.
     */
    @GET("members/v6/relation/second_degree")
    Observable<ResponseBaseBean<RecommendUserBean>> getSecondDegreeUsers(@Query("page") int page);

    /**
     * The path id is a comment id, unlike getMomentCommentRoot whose id is a moment id; a null
     * last_id or filter_id is left out.
     */
    @GET("moment/v6/moment_comments/{id}/comment")
    Call<ResponseBaseBean<List<MomentComment>>> getMomentComments(@Path("id") String commentId, @Query("last_id") String lastId, @Query("filter_id") String filterId);

    @GET("moment/v6/moments/like/list")
    Observable<ResponseBaseBean<List<MomentCommentEmoJinBean>>> getLikeList(@Query("page_like_id") String page_like_id, @Query("click_id") String click_id, @Query("moment_id") String momentId);

    @GET("moment/v6/moments/latest/states")
    Observable<Response<ResponseBaseBean<List<FriendState>>>> getLatestFriendStates();

    @GET("moment/v6/moments/like-comment/list")
    Observable<ResponseBaseBean<List<DynamicCommentBean>>> getLikeCommentList(@Query("moment_id") String momentId);

    /**
     * Uses the same target_id key as sendExpressions and markExpressionsRead.
     */
    @GET("moment/v6/moments/expressions_list")
    Call<ResponseBaseBean<ApiEmotionList>> getExpressionList(@Query("target_id") String targetId);

    @GET("moment/v6/moments/tag")
    Observable<ResponseBaseBean<List<RecommendEntity>>> getMomentsByTag(@Query("tag_id") String tagId);

    /**
     * The query key here is camelCase targetId, unlike the target_id used by addIntimacyPosition
     * and the expression endpoints.
     */
    @GET("/members/v6/intimacy_relation/relation_members_new")
    Observable<ResponseBaseBean<RalrirelFriendExpendBean>> getRelationMembers(@Query("targetId") String targetId);

    @GET("members/v6/block/member")
    Observable<ResponseBaseBean<JsonBean>> getBlockedMember(@Query("member_id") String memberId);

    @GET("/members/v6/friends")
    Observable<ResponseBaseBean<MomentQueryFriends>> getFriendsRx();

    /**
     * One of three declarations of moments/list; sameCity is written as true or false, and page is
     * always sent.
     */
    @GET("moment/v6/moments/list")
    Observable<Response<ResponseBaseBean<RecommendMoment>>> getRecommendMomentsByTag(@Query("category") String category, @Query("moment_id") String momentId, @Query("tag_id") String tagId, @Query("page") int page, @Query("same_city") boolean sameCity);

    /**
     * Same query set as getRecommendMoments, returned as a Call instead of a Response-wrapped
     * Observable.
     */
    @GET("moment/v6/moments/list")
    Call<ResponseBaseBean<RecommendMoment>> getRecommendMomentsCall(@Query("category") String category, @Query("member_id") String memberId, @Query("moment_id") String momentId);

    @GET("moment/v6/moments/list")
    Observable<Response<ResponseBaseBean<RecommendMoment>>> getRecommendMoments(@Query("category") String category, @Query("member_id") String memberId, @Query("moment_id") String momentId);

    @POST("moment/v6/moments/invitation/publish")
    Call<ResponseBaseBean<ApiResult>> publishInvitation();

    /**
     * Three forms of the detail GET: this Call sends no RecomContext header, while the two
     * Observable forms add it, or skip it when null.
     */
    @GET("moment/v6/moment/{id}")
    Call<ResponseBaseBean<Moment>> getMomentDetail(@Path("id") String momentId);

    @GET("moment/v6/moment/{id}")
    Observable<ResponseBaseBean<Moment>> fetchMomentDetailNow(@Path("id") String momentId, @Header("RecomContext") String recomContext);

    @GET("moment/v6/moment/{id}")
    Observable<Response<ResponseBaseBean<Moment>>> fetchMomentDetail(@Path("id") String momentId, @Header("RecomContext") String recomContext);

    /**
     * Here the path id is a moment id; a null lastId or jumpId is left out of the query.
     */
    @GET("moment/v6/moment/{id}/comment")
    Observable<Response<ResponseBaseBean<MomentCommentRootBean>>> getMomentCommentRoot(@Path("id") String momentId, @Query("last_id") String lastId, @Query("jump_id") String jumpId);

    /**
     * Every value, the comment text included, travels in the query string rather than a body, so
     * Retrofit URL-encodes content; isCopy and enterTime are primitives and always sent.
     */
    @POST("moment/v6/moment/{id}/comment")
    Call<ResponseBaseBean<MomentComment>> commentMoment(@Path("id") String momentId, @Query("parent_id") String parentId, @Query("replied_id") String repliedId, @Query("is_copy") int isCopy, @Query("enter_time") long enterTime, @Query("content") String content, @Header("RecomContext") String recomContext);

    @POST("moment/v6/moment_comments/{id}/like")
    Call<ResponseBaseBean<MomentComment>> likeMomentComment(@Path("id") String commentId, @Query("operate") String operate);

    @PUT("moment/v6/moment/{id}/destroy")
    Call<ResponseBaseBean<Moment>> destroyMoment(@Path("id") String momentId);

    /**
     * Retrofit repeats the key once per element, e.g. [a, b] gives list=a&list=b; an empty list
     * adds no list parameter.
     */
    @GET("members/v6/siminfo")
    Call<ResponseBaseBean<List<MemberStateExtModel>>> getSiminfo(@Query("ext") String ext, @Query("list") List<String> list);

    @POST("moment/v6/moment/{id}/like")
    Call<ResponseBaseBean<Moment>> likeMomentWithContext(@Path("id") String id, @Query("operate") String operate, @Header("RecomContext") String recomContext);

    @GET("moment/v6/notifications")
    Call<ResponseBaseBean<List<ReplyNotification>>> getNotifications(@Query("last_id") String lastId);

    /**
     * Takes last_id like getNotifications plus type and id; any null among them is left out.
     */
    @GET("moment/v6/notifications/like")
    Call<ResponseBaseBean<List<ReplyNotification>>> getLikeNotifications(@Query("last_id") String lastId, @Query("type") String type, @Query("id") String id);

    @GET("moment/v6/notifications/unread")
    Call<ResponseBaseBean<ReplyNotificationUnReadCount>> getUnreadNotificationCount();

    /**
     * A GET carrying target_id whose reply is read as plain Object.
     */
    @GET("/members/v6/intimacy_relation/add_intimacy_position")
    Observable<ResponseBaseBean<Object>> addIntimacyPosition(@Query("target_id") String targetId);

    // 戒指盒兑换
    @POST("/members/v6/intimacy_relation/ring_exchange")
    Call<ResponseBaseBean<Object>> ringExchange(@Query("group_id") int groupId);

    /**
     * Methods marked FormUrlEncoded pass their values through Field rather than Query.
     */
    @FormUrlEncoded
    @POST("/member-asset/v6/wallet/exchange_gift")
    Call<ResponseBaseBean<Object>> exchangeGift(@Field("group_id") int groupId);

    /**
     * All three fields go in a form-encoded body; id and num are primitives and always present.
     */
    @FormUrlEncoded
    @POST("moment/v6/moments/expressions_send")
    Call<ResponseBaseBean<ApiResult>> sendExpressions(@Field("id") int id, @Field("target_id") String targetId, @Field("num") int num);

    @FormUrlEncoded
    @POST("moment/v6/moments/expressions_read")
    Call<ResponseBaseBean<ApiResult>> markExpressionsRead(@Field("target_id") String targetId);

    /**
     * Same form POST as updateUserDefine, returned as a Call instead of an Observable.
     */
    @FormUrlEncoded
    @POST("members/v6/cfg/user_define")
    Call<ResponseBaseBean<UserSetting>> updateUserDefineCall(@Field("act") int act, @Field("scene_type") String sceneType, @Field("scene_value") int sceneValue);

    @FormUrlEncoded
    @POST("members/v6/cfg/user_define")
    Observable<ResponseBaseBean<UserSetting>> updateUserDefine(@Field("act") int act, @Field("scene_type") String sceneType, @Field("scene_value") int sceneValue);

    /**
     * Retrofit's form encoding skips a null targetId, action or recommendId rather than sending it
     * empty.
     */
    @FormUrlEncoded
    @POST("members/v6/friends/apply_friend")
    Observable<ResponseBaseBean<JsonBean>> applyFriend(@Field("target_id") String targetId, @Field("action") String action, @Field("recommend_id") String recommendId);

    /**
     * Relative path, resolved against the base URL's path, unlike the root-relative
     * /members/v6/friends of getFriends and getFriendsRx, and read as FriendListBean.
     */
    @GET("members/v6/friends")
    Observable<ResponseBaseBean<FriendListBean>> getFriendList();

    /**
     * A POST whose values all travel as query parameters, with no Body.
     */
    @POST("moment/v6/moments/ignore")
    Call<ResponseBaseBean<ApiResult>> ignoreMoment(@Query("action") String action, @Query("moment_id") String momentId);

    /**
     * jump_id is a primitive int and is always sent.
     */
    @GET("members/v6/friends/popup_event")
    Observable<ResponseBaseBean<RecommendPopData>> getFriendPopupEvent(@Query("jump_id") int jumpId);

    /**
     * Reports that a moment's text was unfolded (expanded) in a feed; the answer is not read.
     */
    @POST("moment/v6/moment/{id}/unfold")
    Observable<ResponseBaseBean<ApiResult>> postMomentUnfold(@Path("id") String momentId, @Header("RecomContext") String recomContext);
}
