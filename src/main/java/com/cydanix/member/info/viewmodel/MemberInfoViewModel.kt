/*
 * A member-profile screen model: each public method sends one asynchronous request through
 * NetworkManager and publishes the outcome to one of the WrapLivedata holders below, which the
 * screen observes. Results are written with postValue, so callbacks may run off the main thread.
 * The holders are the only shared state, and errorMsgLiveData is written by most methods, so
 * concurrent failures overwrite each other's message. Some fetchers post null on failure so a
 * section can be cleared, while others keep the last value. cancelRelation and refreshTargetMember
 * start further fetches themselves.
 */
package com.cydanix.member.info.viewmodel

import androidx.lifecycle.ViewModel
import app.member.MemberApi
import chat.event.CloseEvent
import app.client.NetworkManager
import com.fennevik.skill.bean.SkillWrapperBean
import com.cydanix.member.info.bean.ApplyFriendResult
import com.cydanix.member.info.bean.ChatId
import com.cydanix.member.info.bean.ErrorInfo
import com.cydanix.member.info.bean.MomentPicListBean
import com.cydanix.member.info.bean.RelationCancelBean
import com.alrivio.core.common.api.enqueueRequest
import com.alrivio.core.common.api.enqueueResponse
import com.alrivio.core.common.data.badge.BadgeBean
import com.alrivio.core.common.data.ralrirel.AllRelationWrapper
import com.alrivio.core.common.data.ralrirel.RalrirelFriendExpendBean
import com.alrivio.core.common.data.gift.GiftWall
import com.alrivio.core.common.data.guard.GuardWallBean
import com.alrivio.core.common.data.member.FriendFollowBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.data.member.MemberRelation
import com.alrivio.core.common.utils.lifecycle.WrapLivedata
import com.velneto.badge.bean.BadgeTabWrapperBean
import app.common2.AppState
import app.common2.ToastUtils
import events.SecondDegreeDialogEvent
import app.errorhandling.ApiErrorHandler
import app.event.EventBusHelper
import app.gift6.GiftConstants
import app.locale2.LocaleManager
import network.error2.NetworkErrorType
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import payment.RoseBoughtEvent
import app.router2.Router
import member.route.StringIds
import app.text.isNullish

class MemberInfoViewModel : ViewModel() {

    /**
     * Asks the server to invite memberId into the family of roomId. Success only shows a toast and
     * updates no holder.
     */
    fun fetchRoomInfo(roomId: String?, memberId: String?) {
        NetworkManager.createService(MemberApi::class.java)
            .inviteFamilyJoin(roomId, memberId)
            .enqueueResponse {
                onSuccess { _, _ ->
                    ToastUtils.showTextToast(LocaleManager.getString2(StringIds.inviteFamilySuccess).toString())
                }
                onFailure { _, e ->
                    if (e != null) {
                        // A failure without a throwable posts nothing, so no message reaches the
                        // screen in that case.
                        errorMsgLiveData.postValue(ApiErrorHandler.buildMessage(AppState.getContext(), e))
                    }
                }
            }
    }

    /**
     * Used only by the log call in applyFollow.
     */
    private val logTag = "MemberInfoViewModel"

    // 用户详情
    val memberLiveData = WrapLivedata<Member?>()

    // 网络状态，非接口错误类型
    val netStatusLiveData = WrapLivedata<NetworkErrorType>()

    // 聊天信息
    val chatLiveData = WrapLivedata<ChatId?>()

    // home chat
    val homeChatLiveData = WrapLivedata<ChatId?>()

    // 错误信息
    val errorMsgLiveData = WrapLivedata<String?>()
    val errorInfoLiveData = WrapLivedata<ErrorInfo>()
    val memberRelationLiveData = WrapLivedata<MemberRelation>()
    val actionLiveData = WrapLivedata<String>()
    /**
     * Written by fetchFriendApplyStatus, with a local status of 0, and by applyFriend, with the
     * server's status.
     */
    val applyFriendResultLiveData = WrapLivedata<ApplyFriendResult>()
    /**
     * Receives the data of a successful followMember response from applyFollow.
     */
    val giftCountLiveData = WrapLivedata<Int>()
    /**
     * Filled by fetchChatId from the chat_id of the recommended chat.
     */
    val chatIdLiveData = WrapLivedata<String>()
    val friendFollowLiveData = WrapLivedata<FriendFollowBean?>()
    val giftWallLiveData = WrapLivedata<List<GiftWall>>()
    val ralrirelExpendLiveData = WrapLivedata<RalrirelFriendExpendBean?>()
    val guardWallLiveData = WrapLivedata<ArrayList<GuardWallBean>?>()
    val allRelationLiveData = WrapLivedata<AllRelationWrapper?>()
    val momentPicLiveData = WrapLivedata<MomentPicListBean?>()
    val badgeLiveData = WrapLivedata<ArrayList<BadgeBean>?>()
    val skillLiveData = WrapLivedata<SkillWrapperBean?>()

    /**
     * Both the failure and error paths post null, so observers treat "no data" and "request
     * failed" alike.
     */
    fun fetchRalrirelExpend(memberId: String?) {
        NetworkManager.createService(MemberApi::class.java)
            .getIntimacyMembers(memberId)
            .enqueueRequest(false) {
                onSuccess { _, bean ->
                    ralrirelExpendLiveData.postValue(bean)
                }
                onFailure { _, _ ->
                    ralrirelExpendLiveData.postValue(null)
                }
                onError { _, _ ->
                    ralrirelExpendLiveData.postValue(null)
                }
            }
    }

    fun fetchGiftWall(memberId: String?, showType: Int? = null) {
        NetworkManager.createService(MemberApi::class.java)
            .getGiftWall(memberId, showType)
            .enqueueRequest(false) {
                onSuccess { _, gifts ->
                    giftWallLiveData.postValue(gifts?.filterNotNull())
                }
                onFailure { _, _ ->
                    giftWallLiveData.postValue(null)
                }
                onError { _, _ ->
                    giftWallLiveData.postValue(null)
                }
            }
    }

    fun fetchSkillList(targetId: String?) {

        NetworkManager.createService(MemberApi::class.java)
            .getSkillInfo(targetId)
            .enqueueResponse {
                onSuccess { _, skillWrapperBean ->
                    skillWrapperBean?.skillList?.sortBy { it.skillId }
                    skillLiveData.postValue(skillWrapperBean)
                }
                // Failures and errors post nothing, so the previous skills stay on screen.
                onFailure { _, _ ->
                }
                onError { _, _ ->
                }
            }
    }

    fun applyFollow(targetId: String?, type: String?) {
        // isNullOrBlank rejects null, "" and whitespace-only ids before any request is built.
        if (targetId.isNullOrBlank()) {
            ToastUtils.showTextToast(LocaleManager.getString2(StringIds.followTargetEmpty).toString())
            GiftConstants.featureLogger.e(logTag, "applyFollow failed, targetId id empty,return!")
            return
        }

        // target_id 需转义，避免破坏 JSON 结构
        val jsonString = "{\"target_id\":${JSONObject.quote(targetId)}, \"type\":$type}"
        val mediaType: MediaType? = MediaType.parse("application/json; charset=utf-8")
        // As an example, targetId a"b with type "2" gives the body {"target_id":"a\"b", "type":2}.
        // type goes in unquoted, so a null type is written as JSON null.
        val requestBody: RequestBody = RequestBody.create(mediaType, jsonString)

        NetworkManager
            .createService(MemberApi::class.java)
            .followMember(requestBody)
            .async {
                onResponse { success, data ->
                    if (success) {
                        // On success the response data is posted, and then a CloseEvent goes out
                        // on the event bus.
                        giftCountLiveData.postValue(data.data)
                        EventBusHelper.post2(CloseEvent())
                    } else {
                        // A refusal without an error text posts nothing.
                        data.error?.let {
                            errorMsgLiveData.postValue(it)
                        }
                    }
                }
                onFailure { e ->
                    errorMsgLiveData.postValue(ApiErrorHandler.buildMessage(AppState.getContext(), e))
                }
            }
    }

    fun fetchChatId(memberId: String?) {
        // A null id, or one that isNullish flags, returns without a request.
        if (memberId == null || memberId.isNullish()) {
            return
        }
        NetworkManager.createService(MemberApi::class.java)
            .getRecommendChat(memberId)
            .enqueueResponse {
                // A null body posts null, so the observer also gets null when the server returns
                // no chat.
                onSuccess { _, chatId ->
                    chatIdLiveData.postValue(chatId?.chat_id)
                }
                // Errors and failures are ignored, so chatIdLiveData keeps its last value.
                onError { e, apiErrorInfo ->

                }
                onFailure { e, errorInfo ->
                }
            }
    }

    fun fetchHomeChat(memberId: String?) {
        NetworkManager
            .createService(MemberApi::class.java)
            .sayHi(memberId ?: "", "home")
            .async {
                onResponse { success, data ->
                    if (success) {
                        homeChatLiveData.postValue(data.data)
                    } else {
                        // Posted even when error is null, so observers of errorMsgLiveData must
                        // accept null.
                        errorMsgLiveData.postValue(data.error)
                    }
                }
                onFailure { e ->
                    errorMsgLiveData.postValue(ApiErrorHandler.buildMessage(AppState.getContext(), e))
                }
            }

    }

    //红颜申请
    fun fetchFriendApplyStatus(targetId: String?) {
        NetworkManager
            .createService(MemberApi::class.java)
            .unbindFriend(targetId)
            .async {
                onResponse { success, message ->
                    // 申请成功
                    if (success) {
                        applyFriendResultLiveData.postValue(ApplyFriendResult().apply {
                            // The status is set locally to 0 and not read from the response.
                            apply_friend_status = 0
                        })
                        // Posted only after the result, so listeners of SecondDegreeDialogEvent
                        // see it once the status is already queued.
                        EventBusHelper.post2(SecondDegreeDialogEvent())
                    } else {
                        errorMsgLiveData.postValue(message.error)
                    }
                }
                onFailure { e ->
                    errorMsgLiveData.postValue(ApiErrorHandler.buildMessage(AppState.getContext(), e))
                }
            }
    }

    fun postAction(action: String, memberId: String?) {
        NetworkManager
            .createService(MemberApi::class.java)
            .blockMember(action, memberId)
            .async {
                onResponse { success, message ->
                    if (success) {
                        // Echoes the requested action back, so one observer can tell which action
                        // completed.
                        actionLiveData.postValue(action)

                    } else {
                        errorMsgLiveData.postValue(message.error)
                    }
                }
                onFailure { e ->
                    errorMsgLiveData.postValue(ApiErrorHandler.buildMessage(AppState.getContext(), e))
                }
            }
    }

    fun fetchAllRelation(memberId: String, otherMemberId: String) {

        NetworkManager.createService(MemberApi::class.java)
            .getRelationAll(1, 0, memberId, otherMemberId)
            .enqueueResponse {
                onSuccess { _, bean ->
                    allRelationLiveData.postValue(bean)
                }
                // Failure and error both clear the relation wrapper.
                onFailure { _, _ ->
                    allRelationLiveData.postValue(null)
                }
                onError { _, _ ->
                    allRelationLiveData.postValue(null)
                }
            }
    }

    fun fetchMemberRelation(memberId: String?) {
        NetworkManager
            .createService(MemberApi::class.java)
            .getMemberRelations(memberId)
            .async {
                onResponse { success, message ->
                    if (success) {
                        memberRelationLiveData.postValue(message.data)
                    } else {
                        // A refusal clears the relation and posts the server's message, but unlike
                        // onFailure it leaves netStatusLiveData untouched.
                        memberRelationLiveData.postValue(null)
                        errorMsgLiveData.postValue(message.error)
                    }
                }
                onFailure { e ->
                    memberRelationLiveData.postValue(null)
                    errorMsgLiveData.postValue(ApiErrorHandler.buildMessage(AppState.getContext(), e))
                    // Only transport failures mark the network status, which keeps them apart from
                    // errors the API itself returns.
                    netStatusLiveData.postValue(NetworkErrorType.NET_ERROR)
                }
            }
    }

    fun cancelRelation(targetId: String, action: Int, type: Int, typeDesc: String, withByeByeGift: Boolean = false) {
        // The request body is assembled field by field from the arguments, with withByeByeGift
        // sent as with_byebye_gift.
        val cancelBean = RelationCancelBean()
        cancelBean.action = action
        cancelBean.target_id = targetId
        cancelBean.type = type
        cancelBean.with_byebye_gift = withByeByeGift

        NetworkManager
            .createService(MemberApi::class.java)
            .cancelIntimacyRelation(cancelBean)
            .async {
                onResponse { success, message ->
                    if (success) {
                        if (withByeByeGift) {
                            // With a gift, the target's profile is fetched again (referPage "") so
                            // memberLiveData reflects the change. A RoseBoughtEvent is also posted
                            // before the toast.
                            fetchMember(targetId, "")
                            EventBusHelper.post2(RoseBoughtEvent())
                            ToastUtils.showTextToast(
                                LocaleManager.getFormattedString(
                                    StringIds.relationCancelledWithGift, typeDesc
                                ).toString()
                            )
                        } else {
                            ToastUtils.showTextToast(
                                LocaleManager.getFormattedString(
                                    StringIds.relationCancelled, typeDesc
                                ).toString()
                            )
                        }
                    } else {
                        // When a gift was requested and the status code is 50101, the router opens
                        // "/pay/buy_rose_dialog". The error text, if any, is still posted after
                        // that.
                        if (withByeByeGift && message.statusCode == 50101) {
                            Router.navigate2("/pay/buy_rose_dialog")
                        }
                        message.error?.let { errorMsgLiveData.postValue(it) }
                    }
                }
                onFailure { e ->
                    errorMsgLiveData.postValue(ApiErrorHandler.buildMessage(AppState.getContext(), e))
                }
            }
    }

    fun fetchBadgeTab(targetId: String?) {
        NetworkManager.createService(MemberApi::class.java)
            .getTopBadgeInfo(targetId)
            .enqueueResponse {
                // Only badgeList is forwarded. The rest of the tab wrapper is dropped.
                onSuccess { _, bean: BadgeTabWrapperBean? ->
                    badgeLiveData.postValue(bean?.badgeList)
                }
                onFailure { _, _ ->
                    badgeLiveData.postValue(null)
                }
                onError { _, _ ->
                    badgeLiveData.postValue(null)
                }
            }
    }

    /**
     * 获取聊天详情
     * @param memberId 用户ID
     */
    fun fetchChatByMember(memberId: String?) {
        NetworkManager.createService(MemberApi::class.java).getChatInfo(
            memberId ?: "", "Normal"
        ).async {
            // The success flag is not checked, so the response's data is posted in every case,
            // including when the request is refused.
            onResponse { success, bean ->
                chatLiveData.postValue(bean.data)
            }
            onFailure {
                // 错误就不做任何操作了
            }
        }
    }


    fun fetchGuardWall(targetId: String?) {
        NetworkManager.createService(MemberApi::class.java)
            .getGuardRank(targetId, 0)
            .enqueueResponse {
                onSuccess { _, guards ->
                    guardWallLiveData.postValue(guards?.filterNotNullTo(ArrayList()))
                }
                onFailure { _, _ ->
                    guardWallLiveData.postValue(null)
                }
                onError { _, _ ->
                    guardWallLiveData.postValue(null)
                }
            }
    }

    /**
     * 获取用户详情，网络
     * @param memberId 用户ID
     */
    fun fetchMember(memberId: String?, referPage: String) {

        NetworkManager.createService(MemberApi::class.java).getMemberInfo(
            memberId ?: "", referPage
        ).async {
            onResponse { success, data ->
                if (success) {
                    // A successful response with null data posts nothing, so the previously shown
                    // member stays.
                    val member: Member? = data.data
                    member?.let {
                        memberLiveData.postValue(it)
                    }
                } else {
                    errorMsgLiveData.postValue(data.error)
                }
            }
            onFailure {
                errorMsgLiveData.postValue(ApiErrorHandler.buildMessage(AppState.getContext(), it))
                // A transport failure posts both a readable message and NET_ERROR. A refused
                // request posts only the message.
                netStatusLiveData.postValue(NetworkErrorType.NET_ERROR)
            }
        }

    }

    /**
     * Reloads the target's profile and the playmate relation between the two members, after a
     * binding changed them.
     */
    fun refreshTargetMember(memberId: String, targetId: String) {
        // Both requests run independently, so the profile and relation results may arrive in
        // either order.
        fetchMember(targetId, "member")
        fetchAllRelation(memberId, targetId)
    }

    fun fetchMomentPics(memberId: String?) {
        NetworkManager.createService(MemberApi::class.java)
            .getRecentMoments(memberId)
            .enqueueResponse {
                onSuccess { _, bean ->
                    momentPicLiveData.postValue(bean)
                }
                onFailure { _, _ ->
                    momentPicLiveData.postValue(null)
                }
                onError { _, _ ->
                    momentPicLiveData.postValue(null)
                }
            }
    }


    // 好友/关注数: the member's friend, following and follower counts for the counts row.
    fun requestFriendFollowCount(memberId: String) {
        // Uses a MemberApi from another package than the rest of this class.
        NetworkManager.createService(member.api3.MemberApi::class.java)
            .getRelationCount(memberId)
            .enqueueResponse(false) {
                // Only success is handled. On any failure friendFollowLiveData keeps its last
                // value.
                onSuccess { _, bean ->
                    friendFollowLiveData.postValue(bean)
                }
            }
    }

    // 申请好友: action 1 sends the request; the server's apply_friend_status (10 = sent) goes to
    // applyFriendResultLiveData, a refusal's message to errorMsgLiveData.
    fun applyFriend(targetId: String?) {
        // Unlike the other methods, this uses FriendApi with an explicit callback object instead
        // of the enqueueResponse or async DSL.
        NetworkManager.createService(app.friend.api.FriendApi::class.java).applyFriend(targetId, 1)
            .enqueue(object : app.errorhandling.ApiResponseCallback<com.alrivio.feature.moment.friend.bean.ApplyFriendResult>() {
                override fun onSuccess(call: retrofit2.Call<com.alrivio.core.common.api.ResponseBaseBean<com.alrivio.feature.moment.friend.bean.ApplyFriendResult>>, data: com.alrivio.feature.moment.friend.bean.ApplyFriendResult?) {
                    // The feature module's result type is copied field by field into this module's
                    // ApplyFriendResult, so observers see one type from both applyFriend and
                    // fetchFriendApplyStatus.
                    applyFriendResultLiveData.postValue(ApplyFriendResult().apply {
                        apply_friend_status = data?.apply_friend_status
                        jump_url = data?.jump_url
                    })
                }

                override fun onError(call: retrofit2.Call<com.alrivio.core.common.api.ResponseBaseBean<com.alrivio.feature.moment.friend.bean.ApplyFriendResult>>, result: com.alrivio.core.common.api.ApiResult?) {
                    // An error result without a message posts nothing.
                    result?.error?.let { errorMsgLiveData.postValue(it) }
                }

                override fun onException(call: retrofit2.Call<com.alrivio.core.common.api.ResponseBaseBean<com.alrivio.feature.moment.friend.bean.ApplyFriendResult>>, t: Throwable) {
                    // Exceptions such as transport failures are turned into a readable message
                    // with the app context.
                    errorMsgLiveData.postValue(ApiErrorHandler.buildMessage(AppState.getContext(), t))
                }
            })
    }
}
