package api;

import Bq.i_2;

import Bt.E_2;

import Et.e_2;
import Et.f_2;
import Et.o_2;
import Et.p;
import Et.s_2;
import Et.t_2;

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
 * Endpoint declarations. A path placeholder such as {id} is filled from the parameter marked s_2
 * with the same name. Some endpoints appear more than once and differ only in return wrapper (i_2,
 * Bt.b_2, or i_2 around E_2) or in query parameters.
 */
public interface MomentApi {
    /**
     * This is the only endpoint that takes a RequestBody, passed through Et.a_2.
     */
    @o_2("/members/v6/intimacy_relation/apply")
    i_2<ResponseBaseBean<Object>> applyIntimacyRelation(@Et.a_2 RequestBody body);

    /**
     * The placeholder receives a comment id, not a moment id.
     */
    @Et.b_2("moment/v6/moment_comments/{id}")
    Bt.b_2<ResponseBaseBean<ApiResult>> deleteMomentComment(@s_2("id") String commentId);

    /**
     * Same path as likeMomentWithContext, with an extra emoji_id.
     */
    @o_2("moment/v6/moment/{id}/like")
    Bt.b_2<ResponseBaseBean<Moment>> likeMomentWithEmoji(@s_2("id") String id, @t_2("emoji_id") String emojiId, @t_2("operate") String operate, @Et.i_2("RecomContext") String recomContext);

    @f_2("moment/v6/moments/closed_friend_list")
    i_2<E_2<ResponseBaseBean<List<FriendState>>>> getClosedFriendList();

    /**
     * Here page and jumpId are ints, while most other paging values in this interface are strings.
     */
    @f_2("/members/v6/intimacy_relation/apply_list")
    i_2<ResponseBaseBean<ArrayList<IntimacyFriendApplyBean>>> getIntimacyApplyList(@t_2("action") int action, @t_2("page") int page, @t_2("jumpId") int jumpId);

    @f_2("/v6/room_intimate/playmate_list")
    Bt.b_2<ResponseBaseBean<MomentPartnerListFriends>> getPlaymateList(@t_2("type") String type);

    @f_2("/members/v6/friends")
    Bt.b_2<ResponseBaseBean<MomentQueryFriends>> getFriends();

    @f_2("members/v6/relation/second_degree")
    i_2<ResponseBaseBean<RecommendUserBean>> getSecondDegreeUsers(@t_2("page") int page);

    @f_2("moment/v6/moment_comments/{id}/comment")
    Bt.b_2<ResponseBaseBean<List<MomentComment>>> getMomentComments(@s_2("id") String commentId, @t_2("last_id") String lastId, @t_2("filter_id") String filterId);

    @f_2("moment/v6/moments/like/list")
    i_2<ResponseBaseBean<List<MomentCommentEmoJinBean>>> getLikeList(@t_2("page_like_id") String page_like_id, @t_2("click_id") String click_id, @t_2("moment_id") String momentId);

    @f_2("moment/v6/moments/latest/states")
    i_2<E_2<ResponseBaseBean<List<FriendState>>>> getLatestFriendStates();

    @f_2("moment/v6/moments/like-comment/list")
    i_2<ResponseBaseBean<List<DynamicCommentBean>>> getLikeCommentList(@t_2("moment_id") String momentId);

    @f_2("moment/v6/moments/expressions_list")
    Bt.b_2<ResponseBaseBean<ApiEmotionList>> getExpressionList(@t_2("target_id") String targetId);

    @f_2("moment/v6/moments/tag")
    i_2<ResponseBaseBean<List<RecommendEntity>>> getMomentsByTag(@t_2("tag_id") String tagId);

    @f_2("/members/v6/intimacy_relation/relation_members_new")
    i_2<ResponseBaseBean<RalrirelFriendExpendBean>> getRelationMembers(@t_2("targetId") String targetId);

    @f_2("members/v6/block/member")
    i_2<ResponseBaseBean<JsonBean>> getBlockedMember(@t_2("member_id") String memberId);

    /**
     * Same path and response type as getFriends; only the return wrapper differs.
     */
    @f_2("/members/v6/friends")
    i_2<ResponseBaseBean<MomentQueryFriends>> getFriendsRx();

    /**
     * The three methods on moments/list share a path and differ in query parameters and wrapper.
     * Only category is common to all of them.
     */
    @f_2("moment/v6/moments/list")
    i_2<E_2<ResponseBaseBean<RecommendMoment>>> getRecommendMomentsByTag(@t_2("category") String category, @t_2("moment_id") String momentId, @t_2("tag_id") String tagId, @t_2("page") int page, @t_2("same_city") boolean sameCity);

    @f_2("moment/v6/moments/list")
    Bt.b_2<ResponseBaseBean<RecommendMoment>> getRecommendMomentsCall(@t_2("category") String category, @t_2("member_id") String memberId, @t_2("moment_id") String momentId);

    @f_2("moment/v6/moments/list")
    i_2<E_2<ResponseBaseBean<RecommendMoment>>> getRecommendMoments(@t_2("category") String category, @t_2("member_id") String memberId, @t_2("moment_id") String momentId);

    @o_2("moment/v6/moments/invitation/publish")
    Bt.b_2<ResponseBaseBean<ApiResult>> publishInvitation();

    /**
     * There are three variants on this path. This one sends no RecomContext; the next two send it
     * and differ in wrapper.
     */
    @f_2("moment/v6/moment/{id}")
    Bt.b_2<ResponseBaseBean<Moment>> getMomentDetail(@s_2("id") String momentId);

    @f_2("moment/v6/moment/{id}")
    i_2<ResponseBaseBean<Moment>> fetchMomentDetailNow(@s_2("id") String momentId, @Et.i_2("RecomContext") String recomContext);

    @f_2("moment/v6/moment/{id}")
    i_2<E_2<ResponseBaseBean<Moment>>> fetchMomentDetail(@s_2("id") String momentId, @Et.i_2("RecomContext") String recomContext);

    @f_2("moment/v6/moment/{id}/comment")
    i_2<E_2<ResponseBaseBean<MomentCommentRootBean>>> getMomentCommentRoot(@s_2("id") String momentId, @t_2("last_id") String lastId, @t_2("jump_id") String jumpId);

    @o_2("moment/v6/moment/{id}/comment")
    Bt.b_2<ResponseBaseBean<MomentComment>> commentMoment(@s_2("id") String momentId, @t_2("parent_id") String parentId, @t_2("replied_id") String repliedId, @t_2("is_copy") int isCopy, @t_2("enter_time") long enterTime, @t_2("content") String content, @Et.i_2("RecomContext") String recomContext);

    @o_2("moment/v6/moment_comments/{id}/like")
    Bt.b_2<ResponseBaseBean<MomentComment>> likeMomentComment(@s_2("id") String commentId, @t_2("operate") String operate);

    @p("moment/v6/moment/{id}/destroy")
    Bt.b_2<ResponseBaseBean<Moment>> destroyMoment(@s_2("id") String momentId);

    /**
     * The ids go in as a list under the single name list.
     */
    @f_2("members/v6/siminfo")
    Bt.b_2<ResponseBaseBean<List<MemberStateExtModel>>> getSiminfo(@t_2("ext") String ext, @t_2("list") List<String> list);

    @o_2("moment/v6/moment/{id}/like")
    Bt.b_2<ResponseBaseBean<Moment>> likeMomentWithContext(@s_2("id") String id, @t_2("operate") String operate, @Et.i_2("RecomContext") String recomContext);

    @f_2("moment/v6/notifications")
    Bt.b_2<ResponseBaseBean<List<ReplyNotification>>> getNotifications(@t_2("last_id") String lastId);

    @f_2("moment/v6/notifications/like")
    Bt.b_2<ResponseBaseBean<List<ReplyNotification>>> getLikeNotifications(@t_2("last_id") String lastId, @t_2("type") String type, @t_2("id") String id);

    @f_2("moment/v6/notifications/unread")
    Bt.b_2<ResponseBaseBean<ReplyNotificationUnReadCount>> getUnreadNotificationCount();

    @f_2("/members/v6/intimacy_relation/add_intimacy_position")
    i_2<ResponseBaseBean<Object>> addIntimacyPosition(@t_2("target_id") String targetId);

    /**
     * Methods marked e_2 pass their values through Et.c_2 rather than t_2.
     */
    @e_2
    @o_2("/member-asset/v6/wallet/exchange_gift")
    Bt.b_2<ResponseBaseBean<Object>> exchangeGift(@Et.c_2("group_id") int groupId);

    @e_2
    @o_2("moment/v6/moments/expressions_send")
    Bt.b_2<ResponseBaseBean<ApiResult>> sendExpressions(@Et.c_2("id") int id, @Et.c_2("target_id") String targetId, @Et.c_2("num") int num);

    @e_2
    @o_2("moment/v6/moments/expressions_read")
    Bt.b_2<ResponseBaseBean<ApiResult>> markExpressionsRead(@Et.c_2("target_id") String targetId);

    /**
     * Same endpoint and fields as updateUserDefine; only the return wrapper differs.
     */
    @e_2
    @o_2("members/v6/cfg/user_define")
    Bt.b_2<ResponseBaseBean<UserSetting>> updateUserDefineCall(@Et.c_2("act") int act, @Et.c_2("scene_type") String sceneType, @Et.c_2("scene_value") int sceneValue);

    @e_2
    @o_2("members/v6/cfg/user_define")
    i_2<ResponseBaseBean<UserSetting>> updateUserDefine(@Et.c_2("act") int act, @Et.c_2("scene_type") String sceneType, @Et.c_2("scene_value") int sceneValue);

    @e_2
    @o_2("members/v6/friends/apply_friend")
    i_2<ResponseBaseBean<JsonBean>> applyFriend(@Et.c_2("target_id") String targetId, @Et.c_2("action") String action, @Et.c_2("recommend_id") String recommendId);

    /**
     * Same path as getFriends apart from the leading slash, but the response is parsed as
     * FriendListBean.
     */
    @f_2("members/v6/friends")
    i_2<ResponseBaseBean<FriendListBean>> getFriendList();

    @o_2("moment/v6/moments/ignore")
    Bt.b_2<ResponseBaseBean<ApiResult>> ignoreMoment(@t_2("action") String action, @t_2("moment_id") String momentId);

    @f_2("members/v6/friends/popup_event")
    i_2<ResponseBaseBean<RecommendPopData>> getFriendPopupEvent(@t_2("jump_id") int jumpId);
}
