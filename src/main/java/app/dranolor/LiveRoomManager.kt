/*
 * Wraps the room's server calls behind the DranoLorApi methods. Most methods build a service
 * through NetworkManager, start one request and pass it a config block that registers success,
 * error and failure handlers. Those handlers, many of them nested classes here, turn each outcome
 * into one call on the caller's nullable callback, sometimes adding a toast, an analytics event, a
 * TrackingReporter mic report or a debug log. handleFailureFromInner is the shared Throwable path:
 * it builds an ApiResult, toasts its message and reports false. The only mutable state is
 * mMembersInfoRequestEnd, which lets just one getMembersInfo request be in flight at a time.
 */
package app.dranolor

import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveExchangeBgResult
import com.cydanix.dranolor.dranolor_api.utils.TrackingReporter
import com.alrivio.core.common.api.ApiResult
import app.common2.AppState
import app.errorhandling.ApiCallbacks
import app.errorhandling.ApiErrorHandler
import app.log2.LogFacade
import network.ApiCall
import app.text.isNullish
import com.cydanix.feature.common.bean.bean.MemberWrapper
import com.cydanix.dranolor.dranolor_api.bean.DranoLorMemberListBean
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.ralrirel.AllRelationWrapper
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.miner.FamilyRoomMicOnMineGameRewardBean
import android.util.Log
import app.analytics3.AnalyticsSdk
import app.client.NetworkManager
import app.common2.ToastUtils
import app.event.FlowEventBus
import app.dranolor.api.DranoLorApi as FriendLiveApi2
import family.pk.FamilyPkApi
import app.dranolor.state.DranoLorState
import analytics.AnalyticsApi
import com.cydanix.dranolor.dranolor_api.bean.DranoLorInviteFriendBody
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomBody
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveEditBody
import com.alrivio.core.common.api.enqueueResponse
import com.alrivio.core.common.api.request
import com.alrivio.core.common.data.zalvonor.ZalvonorSendCpBean
import com.alrivio.core.common.event.dranolor.EventExitRoom
import statistics.BaseEvent
import log.xlog.Logger
import okhttp3.MultipartBody
import service.ServiceLocator
import io.reactivex.android.schedulers.AndroidSchedulers
import schedulers.IoSchedulers

/**
 * Same shape as the (Boolean, Any?) callbacks the public methods take, so the nested config
 * classes below can hold a caller's callback as it is.
 */
private typealias PlainSuccessCallback = Function2<Boolean, Any?, Unit>

/**
 * A config block for a request whose payload is a String; InviteMicRequestConfig and
 * JumpMicRequestConfig implement it and register their handlers when invoked.
 */
private typealias StringReqConfig = Function1<ApiCallbacks<String>, Unit>

/**
 * Success, error and failure handler shapes for requests whose payload type is Any;
 * PlainRequestConfig, SimpleRequestConfig and InviteFriendRequestConfig build their handlers on
 * these.
 */
private typealias ObjectSuccessCallback = Function2<ApiCall<ResponseBaseBean<Any>>, Any?, Unit>
private typealias ObjectErrorCallback = Function2<ApiCall<ResponseBaseBean<Any>>, ApiResult?, Unit>
private typealias ObjectFailureCallback = Function2<ApiCall<ResponseBaseBean<Any>>, Throwable?, Unit>
/**
 * Config block shape for Any-payload requests; an instance is passed as the block argument of
 * request, which invokes it with the request's ApiCallbacks.
 */
private typealias ObjectReqConfig = Function1<ApiCallbacks<Any>, Unit>

/**
 * Handler shapes for String-payload requests, used by the invite-mic, jump-mic and kick-out
 * handlers.
 */
private typealias StringSuccessCallback = Function2<ApiCall<ResponseBaseBean<String>>, String?, Unit>
private typealias StringErrorCallback = Function2<ApiCall<ResponseBaseBean<String>>, ApiResult?, Unit>
private typealias StringFailureCallback = Function2<ApiCall<ResponseBaseBean<String>>, Throwable?, Unit>

/**
 * 房间内接口
 *
 * Builds ApiCallbacks blocks that turn each request's outcome into one (Boolean, Any?) callback.
 * The flag is true on success; the second value is the payload on success, the error result on
 * error, or the Throwable on failure. A null callback makes every branch a no-op.
 *
 * Each call builds a fresh FriendLiveApi2 (or FamilyPkApi) service through NetworkManager and
 * hands the result to a request-config object. Callers always get (success, payload) through the
 * nullable callback, which may be skipped when null.
 */
class LiveRoomManager internal constructor() : DranoLorApi {

    // Log tag, internal so the nested handler classes can log under the same tag through
    // manager.TAG.
    internal val TAG = LiveRoomManager::class.java.simpleName

    // True while no getMembersInfo request is pending. getMembersInfo sets it to false before
    // sending, and each of the three handlers from getMembersInfoRequestCallbacks sets it back to
    // true.
    internal var mMembersInfoRequestEnd = true

    // Sends getStarLeagueInfo for roomId. Only a success handler and an error handler are
    // registered in this block; no onFailure is set here.
    override fun leaveRoom(roomId: String, callback: ((Boolean, Any?) -> Unit)?) {
        NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).getStarLeagueInfo(roomId).request {
            onSuccess(MidAutumnInfoSuccessCallback(callback))
            onError(MidAutumnInfoFailureCallback(callback))
        }
    }

    // Sends claimStarLeagueReward with roomId and level, with MidAutumnRequest as the config
    // block.
    override fun setRoomLevel(roomId: String, level: Int, callback: ((Boolean, Any?) -> Unit)?) {
        NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).claimStarLeagueReward(roomId, level).request(block = MidAutumnRequest(callback))
    }

    // Logs the room and mode, then sends changeRoomMode. RoomModeRequest also gets this manager,
    // so it can reach the manager's shared helpers.
    override fun changeRoomMode(roomId: String?, mode: Int, callback: ((Boolean, Any?) -> Unit)?) {
        LogFacade.info(TAG, "setRoomMode :: roomId = $roomId, mode = $mode")
        val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).changeRoomMode(roomId, mode)
        call.request(block = RoomModeRequest(callback, this))
    }

    // Sends getPopBoss; the outcome goes to apiCallback through PopBossRequest.
    override fun getRoomConfig(apiCallback: ((Boolean, Any?) -> Unit)?) {
            NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).getPopBoss().request(block = PopBossRequest(apiCallback))
    }

    // Sends loadBackgroundList and passes the result to PublicLiveBackgroundRequest together with
    // this manager.
    override fun getRoomList(apiCallback: ((Boolean, Any?) -> Unit)?) {
        val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).loadBackgroundList()
        call.request(block = PublicLiveBackgroundRequest(apiCallback, this))
    }

    // Sends closeRoom with the fixed second argument 2. ApplyRequestAlt reports (false, null) on
    // both API error and failure, so the caller never sees the reason.
    override fun closeRoom(roomId: String?, apiCallback: ((Boolean, Any?) -> Unit)?) {
        NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).closeRoom(roomId, 2).request(block = ApplyRequestAlt(apiCallback))
    }

    // Sends getOnRoomMineReward. The handlers from getFamilyRoomMicGameRewardRequestCallbacks pass
    // the bean on success and (false, null) otherwise, with no toast.
    override fun getRoomDetail(roomId: Int?, apiCallback: ((Boolean, Any?) -> Unit)?) {

        val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).getOnRoomMineReward(roomId)
        call.request(block = getFamilyRoomMicGameRewardRequestCallbacks(apiCallback))
    }

    // Sends clearScreenMsg for roomId. Like closeRoom, it uses ApplyRequestAlt, so every failure
    // reaches the caller as (false, null).
    override fun enterRoom(roomId: String?, apiCallback: ((Boolean, Any?) -> Unit)?) {

        val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).clearScreenMsg(roomId)
        call.request(block = ApplyRequestAlt(apiCallback))
    }

    // Sends kickOutRoom, with reason forwarded unchanged. The block is RequestConfigBlock, which
    // wires up the KickOut success, error and failure handlers defined at the end of this class.
    override fun kickOutRoom(roomId: String?, targetId: String?, reason: String?, callback: ((Boolean, Any?) -> Unit)?) {
        LogFacade.info(TAG, "kickOutRoom :: roomId = $roomId， targetId = $targetId")
        val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).kickOutRoom(roomId, targetId, reason)
        call?.request(block = RequestConfigBlock(callback, this))
    }

    // EventExitRoom(false) is emitted before the quitRoom request is sent, so listeners get it
    // whether or not the server call later succeeds.
    override fun exitChatRoom(roomId: String?, callScene: String, callback: ((Boolean, Any?) -> Unit)?) {
        LogFacade.info(TAG, "exitChatRoom :: ")
        FlowEventBus.tryEmit(EventExitRoom(false))

        val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).quitRoom(roomId)
        // QuitRoomRequestCallback also receives roomId and callScene; the QuitRoom handlers below
        // use these values as the room id and reason in analytics and TrackingReporter.
        call.request(block = QuitRoomRequestCallback(callback, this, roomId, callScene))
    }

    // Single-flight guard. If call A is pending, the flag is false, so call B returns at once and
    // its callback is never invoked. When A's handler runs, the flag goes back to true and call C
    // is sent.
    override fun getMembersInfo(roomId: String?, uids: List<String>?, type: Int, callback: ((Boolean, Any?) -> Unit)?) {
        LogFacade.info(TAG, "getMembersInfo :: roomId = $roomId, type= $type, mMembersInfoRequestEnd = $mMembersInfoRequestEnd\nuids = $uids")
        if (!mMembersInfoRequestEnd) return
        mMembersInfoRequestEnd = false
        val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).getMembersInfo(roomId, uids, type)
        // The flag is lowered before the request starts, and only the handlers from
        // getMembersInfoRequestCallbacks raise it again.
        call?.request(block = getMembersInfoRequestCallbacks(callback))
    }

    // Sends getGiftInfo for gift_id. On success the caller gets the Gift as the payload; on API
    // error it gets the ApiResult.
    override fun sendGift(gift_id: Int?, appResultCallback: ((Boolean, Any?) -> Unit)?) {
        val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).getGiftInfo(gift_id)
        call.request(block = getGiftRequestCallbacks(appResultCallback))
    }

    // Agreeing sends resendGroupInvite and refusing sends refuseGroupInvite. Each branch has its
    // own config block, so the two answers may report results differently.
    override fun replyGameInvite(isAgree: Boolean, memberId: String?, apiCallback: ((Boolean, Any?) -> Unit)?) {
        if (isAgree) {
            val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).resendGroupInvite(memberId)
            call.request(block = ObjectRequest(apiCallback, this))
        } else {
            val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).refuseGroupInvite(memberId)
            call.request(block = ObjectAltRequest(apiCallback, this))
        }
    }

    override fun inviteFriend(roomId: String?, type: Int, targetId: String?, callback: ((Boolean, Any?) -> Unit)?) {
        LogFacade.info(TAG, "switchMic :: roomId = $roomId, type = $type, targetId = $targetId")
        val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).switchMic(roomId, type, targetId)
        call?.request(block = SwitchMicRequest(callback, this, roomId, targetId, type))
    }

    override fun lockMic(roomId: String?, type: Int, mic_num: Int, callback: ((Boolean, Any?) -> Unit)?) {
        LogFacade.info(TAG, "lockMic :: roomId = $roomId, type = $type, mic_num = $mic_num")
        val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).lockMic(roomId, type, mic_num)
        call?.request(block = LockMicRequest(callback, mic_num, type, this))
    }

    // Unlike the other methods, this one uses an Rx stream. The work is subscribed on the IO
    // scheduler and observed on the Android main thread, so ZalvonorSendObserver's callbacks run
    // on the main thread.
    override fun sendZalvonor(targetId: String, cb: (Boolean, ZalvonorSendCpBean?) -> Unit) {
        NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java)
                .getZalvonorCp(targetId)
                .subscribeOn(IoSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ZalvonorSendObserver(cb))

    }

    // Shortcut for callMic that records the caller as "unknown" in the logs and in UpMicRequest.
    override fun applyMicNum(roomId: String?, mic_num: Int, callback: ((Boolean, Any?) -> Unit)?) {
        callMic(roomId, mic_num, "unknown", callback)
    }

    // Agreeing sends rejoinGroup through PlainRequestConfig, which drops the payload and the error
    // detail. Refusing sends refuseGroupInvite through SimpleRequestConfig, which passes both on.
    override fun replyMicInvite(isAgree: Boolean, memberId: String?, apiCallback: ((Boolean, Any?) -> Unit)?) {
        if (isAgree) {
            val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).rejoinGroup(memberId)
            call.request(block = PlainRequestConfig(apiCallback, this))
        } else {
            val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).refuseGroupInvite(memberId)
            call.request(block = SimpleRequestConfig(apiCallback, this))
        }
    }

    // Logs the request both to LogFacade and, through logToDebug, to the Logger service, so the
    // caller tag shows up in both logs.
    override fun callMic(roomId: String?, mic_num: Int, caller: String, callback: ((Boolean, Any?) -> Unit)?) {
        LogFacade.info(TAG, "applyMicNum :: roomId = $roomId, mic_num = $mic_num, caller = $caller")
        logToDebug("applyMicNum :: roomId=$roomId, mic_num=$mic_num, caller=$caller")
        // Returns without a request and without calling back only when roomId is non-null and
        // isNullish reports true. A null roomId is not caught here and is sent as is.
        if (roomId != null && roomId.isNullish()) return
        // DranoLorState.recommendId is read at call time, so it reflects whatever state holds at
        // that moment.
        val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).applyMic(roomId, 1, mic_num, DranoLorState.recommendId)
        // autoHandleError = false turns off the request's automatic error handling, and
        // UpMicRequest shows the API error itself. Its handlers also report analytics,
        // TrackingReporter and debug-log entries tagged with roomId, mic_num and caller.
        call?.request(autoHandleError = false, block = UpMicRequest(callback, this, roomId, mic_num, caller))
    }

    // Sends the chat message bean as is; PublicChatRequest also receives the manager.
    override fun sendChatMessage(msgBean: PublicLiveChatMsgBean, callback: ((Boolean, Any?) -> Unit)?) {
        LogFacade.info(TAG, "sendChatMessage :: ")
        val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).sendChatMessage(msgBean)
        call.request(block = PublicChatRequest(callback, this))
    }

    // Sends switchTrainingMode with roomId and ope; RoomRequest handles the outcome for callback.
    override fun setRoomOperation(roomId: String?, ope: Int, callback: ((Boolean, Any?) -> Unit)?) {
        val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).switchTrainingMode(roomId, ope)
        call.request(block = RoomRequest(callback))
    }

    // Logs the invite body, then sends inviteFriend. InviteFriendRequestConfig passes the
    // ApiResult on API error and routes a Throwable through handleFailureFromInner.
    override fun sendFriendInvite(body: DranoLorInviteFriendBody?, callback: ((Boolean, Any?) -> Unit)?) {
        LogFacade.info(TAG, "inviteFriend :: body$body")
        val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).inviteFriend(body)
        call.request(block = InviteFriendRequestConfig(callback, this))
    }

    // room_id.toString() runs on a nullable Int, so a null id is sent as the text "null" rather
    // than stopping the call. getKnockDoorList's result goes to QiaomenMembersRequest.
    override fun startRoom(room_id: Int?, appResultCallback: ((Boolean, Any?) -> Unit)?) {
        NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).getKnockDoorList(room_id.toString()).request(
             block = QiaomenMembersRequest(appResultCallback, this))
    }

    // Same toString conversion as startRoom, so a null room_id becomes "null"; the request is
    // getRoomTaskProcess.
    override fun stopRoom(room_id: Int?, apiCallback: ((Boolean, Any?) -> Unit)?) {
        NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).getRoomTaskProcess(room_id.toString()).request(
             block = RoomMsgRequest(apiCallback, this))
    }

    // The only method here that builds its service from FamilyPkApi instead of FriendLiveApi2; it
    // passes all five selection values to selectSudGameUsers.
    override fun selectGamePKMember(roomId: String?, mic_num: Int?, uid: String?, ope: Int?, unique_id: String?, callback: ((Boolean, Any?) -> Unit)?) {
        LogFacade.info(TAG, "selectGamePKMember :: roomId = $roomId, mic_num = $mic_num")
        val call = NetworkManager.createService<FamilyPkApi>(FamilyPkApi::class.java).selectSudGameUsers(roomId, mic_num, uid, ope, unique_id)
        call?.request(block = GamePkMemberRequest(callback, this))
    }

    // Sends getRedPacketRainInfo for roomId; the log line uses the name of that request.
    override fun deleteRoom(roomId: Int?, apiCallback: ((Boolean, Any?) -> Unit)?) {
        LogFacade.info(TAG, "fetchRedPacketRainInfo ::\nroomId = $roomId")
        val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).getRedPacketRainInfo(roomId)
        call.request(block = PacketRainMemberRequestCallback(apiCallback))
    }

    // Logs through android.util.Log under its own tag instead of LogFacade, then sends
    // setMicNature. MuteMicRequest gets micNum and state for its handlers.
    override fun updateMicState(roomId: String, state: Int, micNum: Int, callback: ((Boolean, Any?) -> Unit)?) {
        Log.i("wssObserver", "setMicNature:" + roomId + " state:" + state + " mic_num:" + micNum)
        val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).setMicNature(roomId, state, micNum)
        call?.request(block = MuteMicRequest(callback, micNum, state, this))
    }

    // Sends jumpMic. JumpMicRequestConfig reports every outcome to TrackingReporter as
    // "api_jump_mic" and also calls back the caller.
    override fun setRoomCount(roomId: String?, mic_num: Int, callback: ((Boolean, Any?) -> Unit)?) {
        LogFacade.info(TAG, "jumpMicNum :: roomId = $roomId, mic_num = $mic_num")
        val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).jumpMic(roomId, mic_num)
        call?.request(block = JumpMicRequestConfig(callback, mic_num, this))
    }

    // cb receives (true, "") on success and (false, text) otherwise. A (Boolean, String?) function
    // is accepted where RoomRequest2 expects (Boolean, String), because function parameters are
    // contravariant.
    override fun editRoomInfo(apply: PublicLiveEditBody, cb: (Boolean, String?) -> Unit) {
        NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).editRoom(apply).request(block = RoomRequest2(cb))
    }

    override fun uploadRoomImage(room_id: String?, id: Int?, images: ArrayList<MultipartBody.Part>?, callback: ((Boolean, Any?) -> Unit)?) {
        // Uses enqueueResponse with false instead of request. ExchangeBgRequest shows API errors
        // through ApiErrorHandler, except for one result code.
        NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).exchangeBackground(room_id, id, images).enqueueResponse(false, ExchangeBgRequest(callback, this))
    }

    // Sends joinRoom with the given body; the log line uses a different name than this method.
    override fun createRoom(body: DranoLorRoomBody, callback: ((Boolean, Any?) -> Unit)?) {
        LogFacade.info(TAG, "fetchDranoLorRoom ::\nbody = $body")
        val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).joinRoom(body)
        call.request(block = RoomRequestCallback(callback, this))
    }

    // Sends grabRedPacketRain; PacketRainRewardRequestCallback gets only the callback, not the
    // manager.
    override fun joinRoom(roomId: Int?, callback: ((Boolean, Any?) -> Unit)?) {
        LogFacade.info(TAG, "fetchRedPacketRainRewardList ::\nroomId = $roomId")
        val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).grabRedPacketRain(roomId)
        call.request(block = PacketRainRewardRequestCallback(callback))
    }

    // Sends handleMicInvite with the request id and seat number; InviteMicRequest keeps mic_num
    // and type for its handlers.
    override fun handleMicRequest(roomId: String?, type: Int, request_id: Int, mic_num: Int, callback: ((Boolean, Any?) -> Unit)?) {
        LogFacade.info(TAG, "handleInvitedMicNum :: roomId = $roomId, type = $type")
        val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).handleMicInvite(roomId, type, request_id, mic_num)
        call?.request(block = InviteMicRequest(callback, mic_num, type, this))
    }

    // Sends replyInviteJoin with the token. StringRequest handles the String payload with the
    // manager at hand.
    override fun joinRtcChannel(roomId: String?, type: Int, token: String?, callback: ((Boolean, Any?) -> Unit)?) {
        LogFacade.info(TAG, "handleInvitedJoinRoom :: roomId = $roomId, type = $type")

        val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).replyInviteJoin(roomId, type, token)
        call?.request(block = StringRequest(callback, this))
    }

    // targetId becomes InviteMicRequestConfig's extra. Only success reaches the caller; API error
    // and failure go to TrackingReporter alone, and the callback is not invoked.
    override fun inviteMicNum(roomId: String?, targetId: String?, mic_num: Int, callback: ((Boolean, Any?) -> Unit)?) {
        val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).inviteMic(roomId, targetId, mic_num)
        call?.request(block = InviteMicRequestConfig(callback, mic_num, targetId))
    }

    // Sends getAllRelations with all four arguments unchanged; on success the AllRelationWrapper
    // is the payload.
    override fun checkPkStatus(is_need_state: Int, room_id: Int, one_id: String, other_id: String, callback: ((Boolean, Any?) -> Unit)?) {
        val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).getAllRelations(is_need_state, room_id, one_id, other_id)
        call.request(block = getAllRelationRequestCallbacks(callback))
    }

    // Sends getHiUsers for type; on success the MemberWrapper is the payload.
    override fun loadTypeConfig(type: Int, callback: ((Boolean, Any?) -> Unit)?) {
        NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).getHiUsers(type).request(block = getMemberRequestCallbacks(callback))
    }

    override fun setMicMode(room_id: String?, id: Int?, mode: Int?, apiCallback: ((Boolean, Any?) -> Unit)?) {
        // Sends changeBackground. ApplyRequest passes the ApiResult on API error and routes a
        // Throwable through handleFailureFromInner.
        NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).changeBackground(room_id, id, mode).request(block = ApplyRequest(apiCallback, this))

    }

    // Interface entry point; it forwards to the four-argument overload with caller "unknown".
    override fun exitMic(roomId: String?, targetId: String?, callback: ((Boolean, Any?) -> Unit)?) {
        exitMic(roomId, targetId, "unknown", callback)
    }

    // Public overload that lets callers name themselves. The caller appears in both log lines and
    // is handed to DownMicRequestCallback along with roomId and targetId.
    fun exitMic(roomId: String?, targetId: String?, caller: String, apiCallback: ((Boolean, Any?) -> Unit)?) {
        LogFacade.info(TAG, "exitMic :: roomId = $roomId, targetId = $targetId, caller = $caller")
        logToDebug("exitMic :: roomId=$roomId, targetId=$targetId, caller=$caller")

        val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).micOff(roomId, targetId)
        call?.request(block = DownMicRequestCallback(apiCallback, this, roomId, targetId, caller))
    }

    // Shared failure path. With a non-null e, buildMessage fills result.error, and a toast appears
    // when that text is not nullish. With a null e, the result has no error text and no toast is
    // shown. In both cases the result is logged and then sent as (false, result) if a callback is
    // given.
    internal fun handleFailureFromInner(apiCallback: ((Boolean, Any?) -> Unit)?, e: Throwable?) {
        val result = ApiResult()
        if (e != null) {
            result.error = ApiErrorHandler.buildMessage(AppState.context, e)
            if (!result.error.isNullish()) {
                ToastUtils.showTextToast(result.error)
            }
        }
        LogFacade.info(TAG, "handlerFailureResult ::\nresult = $result")
        apiCallback?.invoke(false, result)
    }

    // Not part of DranoLorApi; it sends refreshToken for room_id and hands the outcome to
    // TokenRequest.
    fun fetchRoomSettings(room_id: String?, callback: ((Boolean, Any?) -> Unit)?) {
        NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).refreshToken(room_id).request(block = TokenRequest(callback, this))
    }

    // Does nothing when no AnalyticsApi plugin is registered. Otherwise it sends one
    // "app_event_live" event with event_type "api", and adds error and message only when isNullish
    // reports them as not empty.
    internal fun reportApiEvent(roomId: String?, contentType: String?, success: Boolean, error: String? = "", message: String? = "") {
        val analytics = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        if (analytics != null) {
            val event = BaseEvent("app_event_live")
            event.put("event_type", "api")
            event.put("content_type", contentType)
            event.put("room_id", roomId)
            event.put("success", success)
            if (!error.isNullish()) {
                event.put("error", error)
            }
            if (!message.isNullish()) {
                event.put("message", message)
            }
            analytics.handleEvent(event)
        }
    }

    // Any Throwable from looking up or calling the Logger is swallowed, so a failing debug log
    // cannot break the request handler that called it. A missing service is skipped by the safe
    // call.
    internal fun logToDebug(msg: String) {
        try {
            ServiceLocator.getService(Logger::class.java)?.i(TAG, msg)
        } catch (ignore: Throwable) {
        }
    }

    // Returns a block with ApiCallbacks as its receiver. request runs it to register the three
    // handlers, and a new block is built on each sendGift call.
    private fun getGiftRequestCallbacks(callback: ((Boolean, Any?) -> Unit)?): ApiCallbacks<Gift>.() -> Unit {
        return {
            onSuccess { _: ApiCall<ResponseBaseBean<Gift>>, gift: Gift? ->
                callback?.invoke(true, gift)
            }

            onError { _, result ->
                callback?.invoke(false, result)
            }

            // A transport failure goes through handleFailureFromInner, so the user sees a toast
            // and the caller gets an ApiResult built from the exception.
            onFailure { _, e ->
                handleFailureFromInner(callback, e)
            }
        }
    }

    // Same three-way mapping as the gift callbacks, but typed for MemberWrapper responses from
    // getHiUsers.
    private fun getMemberRequestCallbacks(callback: ((Boolean, Any?) -> Unit)?): ApiCallbacks<MemberWrapper>.() -> Unit {
        return {
            onSuccess { _: ApiCall<ResponseBaseBean<MemberWrapper>>, memberWrapper ->
                callback?.invoke(true, memberWrapper)
            }

            onError { _, result ->
                callback?.invoke(false, result)
            }

            onFailure { _, e ->
                handleFailureFromInner(callback, e)
            }
        }
    }

    // Same mapping, typed for the AllRelationWrapper returned by getAllRelations.
    private fun getAllRelationRequestCallbacks(callback: ((Boolean, Any?) -> Unit)?): ApiCallbacks<AllRelationWrapper>.() -> Unit {
        return {
            onSuccess { _: ApiCall<ResponseBaseBean<AllRelationWrapper>>, allRelationWrapper ->
                callback?.invoke(true, allRelationWrapper)
            }

            onError { _, result ->
                callback?.invoke(false, result)
            }

            onFailure { _, e ->
                handleFailureFromInner(callback, e)
            }
        }
    }

    // Unlike the other builders, both the error and the failure branch report (false, null) with
    // no toast or message. A caller cannot tell a server refusal from a network failure.
    private fun getFamilyRoomMicGameRewardRequestCallbacks(callback: ((Boolean, Any?) -> Unit)?):
        ApiCallbacks<FamilyRoomMicOnMineGameRewardBean>.() -> Unit {
        return {
            onSuccess { _: ApiCall<ResponseBaseBean<FamilyRoomMicOnMineGameRewardBean>>, bean ->
                callback?.invoke(true, bean)
            }

            onError { _, _ ->
                callback?.invoke(false, null)
            }

            onFailure { _, _ ->
                callback?.invoke(false, null)
            }
        }
    }

    // In every branch the guard flag is reset before the callback runs, so a callback that calls
    // getMembersInfo again is not blocked by the request that just ended.
    private fun getMembersInfoRequestCallbacks(callback: ((Boolean, Any?) -> Unit)?): ApiCallbacks<DranoLorMemberListBean>.() -> Unit {
        return {
            onSuccess { _: ApiCall<ResponseBaseBean<DranoLorMemberListBean>>, bean: DranoLorMemberListBean? ->
                mMembersInfoRequestEnd = true
                // The caller gets the bean's list, not the bean; a null bean gives a null payload.
                callback?.invoke(true, bean?.list)
            }

            onError { _, result ->
                LogFacade.e(TAG, "getMembersInfo ::\nresult = $result")
                mMembersInfoRequestEnd = true
                callback?.invoke(false, result)
            }

            // handleFailureFromInner toasts and calls back after the flag is cleared.
            onFailure { _, e ->
                mMembersInfoRequestEnd = true
                handleFailureFromInner(callback, e)
            }
        }
    }

    // Registers only a success handler; an API error or a failure does not call this callback from
    // this block.
    private fun getDranoLorRoomMsgRequestCallbacks(callback: ((Boolean, Any?) -> Unit)?): ApiCallbacks<DranoLorRoomMsg>.() -> Unit {
        return {
            onSuccess { _: ApiCall<ResponseBaseBean<DranoLorRoomMsg>>, msg: DranoLorRoomMsg? ->
                callback?.invoke(true, msg)
            }
        }
    }

    /** Запрос комнаты: результат и текст ошибки передаются в callback */
    class RoomRequest2(private val callback: (Boolean, String) -> Unit) : (ApiCallbacks<DranoLorRoom>) -> Unit {
        /**
         * Assigns the three handler properties directly on ApiCallbacks, replacing any handlers
         * already set.
         */
        override fun invoke(request: ApiCallbacks<DranoLorRoom>) {
            request.onSuccess = RoomSuccessCallback(callback)
            request.onError = RoomApiErrorCallback(callback)
            request.onFailure = RoomFailureCallback(callback)
        }

        class RoomSuccessCallback(private val callback: (Boolean, String) -> Unit) : (ApiCall<*>, DranoLorRoom?) -> Unit {
            override fun invoke(call: ApiCall<*>, room: DranoLorRoom?) {
                // The room in the response is ignored; success is signalled only by true and an
                // empty string.
                callback(true, "")
            }
        }

        class RoomApiErrorCallback(private val callback: (Boolean, String) -> Unit) : (ApiCall<*>, ApiResult?) -> Unit {
            override fun invoke(call: ApiCall<*>, result: ApiResult?) {
                // The caller gets the server's error text, or an empty string when the result or
                // its text is null.
                callback(false, result?.error ?: "")
            }
        }

        class RoomFailureCallback(private val callback: (Boolean, String) -> Unit) : (ApiCall<*>, Throwable?) -> Unit {
            override fun invoke(call: ApiCall<*>, throwable: Throwable?) {
                // The string template turns a null throwable into "null" and otherwise uses the
                // exception's toString.
                callback(false, "$throwable")
            }
        }
    }

    /** Запрос без подробностей ошибки: при любой неудаче в callback уходит null */
    class ApplyRequestAlt(private val callback: ((Boolean, Any?) -> Unit)?) : (ApiCallbacks<Any>) -> Unit {
        /**
         * Each handler keeps its own reference to the nullable callback, and a null callback makes
         * all three do nothing.
         */
        override fun invoke(request: ApiCallbacks<Any>) {
            request.onSuccess = ApplyAltSuccessCallback(callback)
            request.onError = ApplyAltApiErrorCallback(callback)
            request.onFailure = ApplyAltFailureCallback(callback)
        }

        class ApplyAltSuccessCallback(private val callback: ((Boolean, Any?) -> Unit)?) : (ApiCall<*>, Any?) -> Unit {
            override fun invoke(call: ApiCall<*>, data: Any?) {
                callback?.invoke(true, data)
            }
        }

        class ApplyAltApiErrorCallback(private val callback: ((Boolean, Any?) -> Unit)?) : (ApiCall<*>, ApiResult?) -> Unit {
            override fun invoke(call: ApiCall<*>, result: ApiResult?) {
                callback?.invoke(false, null)
            }
        }

        class ApplyAltFailureCallback(private val callback: ((Boolean, Any?) -> Unit)?) : (ApiCall<*>, Throwable?) -> Unit {
            override fun invoke(call: ApiCall<*>, throwable: Throwable?) {
                callback?.invoke(false, null)
            }
        }
    }

    /** Запрос, передающий в callback результат ошибки API; сбои обрабатывает менеджер */
    class ApplyRequest(
        private val callback: ((Boolean, Any?) -> Unit)?,
        private val manager: LiveRoomManager
    ) : (ApiCallbacks<Any>) -> Unit {

        /**
         * API errors reach the caller as the ApiResult. Failures get a toast and an ApiResult
         * through the manager's shared failure path.
         */
        override fun invoke(request: ApiCallbacks<Any>) {
            request.onSuccess = ApplySuccessCallback(callback)
            request.onError = ApplyApiErrorCallback(callback)
            request.onFailure = ApplyFailureCallback(manager, callback)
        }

        class ApplySuccessCallback(private val callback: ((Boolean, Any?) -> Unit)?) : (ApiCall<*>, Any?) -> Unit {
            override fun invoke(call: ApiCall<*>, data: Any?) {
                callback?.invoke(true, data)
            }
        }

        class ApplyApiErrorCallback(private val callback: ((Boolean, Any?) -> Unit)?) : (ApiCall<*>, ApiResult?) -> Unit {
            override fun invoke(call: ApiCall<*>, result: ApiResult?) {
                callback?.invoke(false, result)
            }
        }

        class ApplyFailureCallback(private val manager: LiveRoomManager, private val callback: ((Boolean, Any?) -> Unit)?) : (ApiCall<*>, Throwable?) -> Unit {
            override fun invoke(call: ApiCall<*>, throwable: Throwable?) {
                manager.handleFailureFromInner(callback, throwable)
            }
        }
    }

    /** Запрос смены фона публичной комнаты */
    class ExchangeBgRequest(
        private val callback: ((Boolean, Any?) -> Unit)?,
        private val manager: LiveRoomManager
    ) : (ApiCallbacks<PublicLiveExchangeBgResult>) -> Unit {

    /**
     * Registers handlers for the background-exchange upload; only API errors get extra handling
     * here.
     */
    override fun invoke(request: ApiCallbacks<PublicLiveExchangeBgResult>) {
        request.onSuccess = ExchangeBgSuccessCallback(callback)
        request.onError = ExchangeBgApiErrorCallback(callback)
        request.onFailure = ExchangeBgFailureCallback(manager, callback)
    }

        class ExchangeBgSuccessCallback(private val callback: ((Boolean, Any?) -> Unit)?) : (ApiCall<*>, PublicLiveExchangeBgResult?) -> Unit {
            override fun invoke(call: ApiCall<*>, result: PublicLiveExchangeBgResult?) {
                callback?.invoke(true, result)
            }
        }

        class ExchangeBgApiErrorCallback(private val callback: ((Boolean, Any?) -> Unit)?) : (ApiCall<*>, ApiResult?) -> Unit {
            /**
             * A null result still goes to ApiErrorHandler. Whatever the code, the caller then
             * always gets (false, result).
             */
            override fun invoke(call: ApiCall<*>, result: ApiResult?) {
                // Ошибку с кодом 20301 общий обработчик не показывает
                if (result == null || result.code != 20301) {
                    ApiErrorHandler.handleApiError(AppState.context, result)
                }
                callback?.invoke(false, result)
            }
        }

        class ExchangeBgFailureCallback(private val manager: LiveRoomManager, private val callback: ((Boolean, Any?) -> Unit)?) : (ApiCall<*>, Throwable?) -> Unit {
            override fun invoke(call: ApiCall<*>, throwable: Throwable?) {
                manager.handleFailureFromInner(callback, throwable)
            }
        }
    }

    /** Запрос на подъём на микрофон */
    class UpMicRequest(
        private val callback: ((Boolean, Any?) -> Unit)?,
        private val manager: LiveRoomManager,
        private val roomId: String?,
        private val micNum: Int,
        private val caller: String
    ) : (ApiCallbacks<String>) -> Unit {

        /**
         * The success handler gets the same room, seat and caller context as the error and failure
         * handlers.
         */
        override fun invoke(request: ApiCallbacks<String>) {
            request.onSuccess = UpMicSuccessCallback(callback, manager, roomId, micNum, caller)
            // The request goes out with autoHandleError = false (the failure path toasts through
            // handleFailureFromInner), so a refusal's words are shown here, once, for every caller.
            val onError = UpMicErrorCallback(manager, callback, roomId, micNum, caller)
            request.onError = { call, result -> ApiErrorHandler.handleApiError(AppState.context, result); onError(call, result) }
            // A Throwable goes to UpMicCallback, which toasts and reports the failure but never
            // calls ApiErrorHandler.handleApiError.
            request.onFailure = UpMicCallback(manager, callback, roomId, micNum, caller)
        }

        class UpMicCallback(
            private val manager: LiveRoomManager,
            private val callback: ((Boolean, Any?) -> Unit)?,
            private val roomId: String?,
            private val micNum: Int,
            private val caller: String?
        ) : (ApiCall<*>, Throwable?) -> Unit {
            /**
             * The caller is called back first, through handleFailureFromInner. Then the failure is
             * recorded as an "upMic" analytics event, as a TrackingReporter "api_up_mic" action
             * and in the debug log. A null roomId is reported as an empty string.
             */
            override fun invoke(call: ApiCall<*>, throwable: Throwable?) {
                manager.handleFailureFromInner(callback, throwable)
                manager.reportApiEvent(roomId ?: "", "upMic", false, "$throwable")
                TrackingReporter.reportMicAction("api_up_mic", micNum, success = false, message = "$throwable")
                manager.logToDebug("applyMicNum :: failure, mic_num=$micNum, caller=$caller")
            }
        }

    }

    /** Успешный выход из комнаты */
    class QuitRoomSuccessCallback(
        private val callback: ((Boolean, Any?) -> Unit)?,
        private val manager: LiveRoomManager,
        private val roomId: String?,
        private val reason: String?
    ) : (ApiCall<*>, String?) -> Unit {

        /**
         * The callback runs before the analytics and TrackingReporter calls, so the caller sees
         * the result even if a report fails. The quit reason goes into reportApiEvent's error
         * parameter, so a non-empty reason is recorded under "error" even on success.
         */
        override fun invoke(call: ApiCall<*>, data: String?) {
            callback?.invoke(true, data)
            manager.reportApiEvent(roomId ?: "", "quitRoom", true, reason)
            TrackingReporter.reportQuitRoom(
                isApi = true,
                success = true,
                source = reason,
                room_id = roomId
            )
        }

    }

    /** Ошибка API при выходе из комнаты */
    class QuitRoomApiErrorCallback(
        private val manager: LiveRoomManager,
        private val callback: ((Boolean, Any?) -> Unit)?,
        private val roomId: String?,
        private val reason: String?
    ) : (ApiCall<*>, ApiResult?) -> Unit {

        /**
         * Unlike most error handlers here, the caller gets only the error text, not the ApiResult.
         */
        override fun invoke(call: ApiCall<*>, result: ApiResult?) {
            LogFacade.e(manager.TAG, "exitChatRoom ::\nresult = $result")
            callback?.invoke(false, result?.error)
            // The error field joins the reason, the isNullish(roomId) result and the server error
            // text with underscores. For reason "back", a false isNullish result and no error
            // text, it reads "back_false_null".
            manager.reportApiEvent(roomId ?: "", "quitRoom", false, "${reason}_${isNullish(roomId)}_${result?.error}")
            TrackingReporter.reportQuitRoom(
                isApi = true,
                success = false,
                message = result?.error ?: "",
                source = reason,
                room_id = roomId
            )
        }
    }

    // Config for accepting a group invite. Success reports (true, null) and drops the payload, and
    // an API error reports (false, null) with no detail.
    internal class PlainRequestConfig(
        private val callback: PlainSuccessCallback?,
        private val manager: LiveRoomManager
    ) : ObjectReqConfig {
        /**
         * Invoking the block only forwards to configure, which lets the same setup also be called
         * directly.
         */
        override fun invoke(callbacks: ApiCallbacks<Any>): Unit = configure(callbacks)

        fun configure(callbacks: ApiCallbacks<Any>) {
            callbacks.setOnSuccess(ObjectFallbackSuccessCallback(callback))
            callbacks.setOnError(ObjectFallbackErrorCallback(callback))
            callbacks.setOnFailure(PlainErrorCallback(manager, callback))
        }

        internal class ObjectFallbackSuccessCallback(
            private val callback: PlainSuccessCallback?,
        ) : ObjectSuccessCallback {
            override fun invoke(call: ApiCall<ResponseBaseBean<Any>>, response: Any?): Unit =
                onSuccess(call, response)

            fun onSuccess(call: ApiCall<ResponseBaseBean<Any>>, response: Any?) {
                callback?.invoke(true, null)
            }
        }

        internal class ObjectFallbackErrorCallback(
            private val callback: PlainSuccessCallback?,
        ) : ObjectErrorCallback {
            override fun invoke(call: ApiCall<ResponseBaseBean<Any>>, error: ApiResult?): Unit =
                onError(call, error)

            fun onError(call: ApiCall<ResponseBaseBean<Any>>, error: ApiResult?) {
                callback?.invoke(false, null)
            }
        }

        internal class PlainErrorCallback(
            private val manager: LiveRoomManager,
            private val callback: PlainSuccessCallback?,
        ) : ObjectFailureCallback {
            override fun invoke(call: ApiCall<ResponseBaseBean<Any>>, error: Throwable?): Unit =
                onError(call, error)

            fun onError(call: ApiCall<ResponseBaseBean<Any>>, error: Throwable?): Unit {
                // handleFailureFromInner gets a null callback, so it only builds the message,
                // toasts and logs. The next line then reports (false, null), so the caller is
                // called back exactly once.
                manager.handleFailureFromInner(null, error)
                callback?.invoke(false, null)
            }
        }
    }

    // Config for refusing a group invite. Unlike PlainRequestConfig, success passes the payload
    // and an API error passes the ApiResult; a failure still toasts and reports (false, null).
    internal class SimpleRequestConfig(
        private val callback: PlainSuccessCallback?,
        private val manager: LiveRoomManager
    ) : ObjectReqConfig {
        override fun invoke(callbacks: ApiCallbacks<Any>): Unit = configure(callbacks)

        fun configure(callbacks: ApiCallbacks<Any>) {
            callbacks.setOnSuccess(SimpleSuccessCallback(callback))
            // The class named SimpleFailureCallback is registered as the API-error handler, and
            // SimpleErrorCallback is registered as the Throwable handler.
            callbacks.setOnError(SimpleFailureCallback(callback))
            callbacks.setOnFailure(SimpleErrorCallback(manager, callback))
        }

        internal class SimpleSuccessCallback(
            private val callback: PlainSuccessCallback?,
        ) : ObjectSuccessCallback {
            override fun invoke(call: ApiCall<ResponseBaseBean<Any>>, response: Any?): Unit =
                onSuccess(call, response)

            fun onSuccess(call: ApiCall<ResponseBaseBean<Any>>, response: Any?) {
                callback?.invoke(true, response)
            }
        }

        internal class SimpleFailureCallback(
            private val callback: PlainSuccessCallback?,
        ) : ObjectErrorCallback {
            override fun invoke(call: ApiCall<ResponseBaseBean<Any>>, error: ApiResult?): Unit =
                onFailure(call, error)

            fun onFailure(call: ApiCall<ResponseBaseBean<Any>>, error: ApiResult?) {
                callback?.invoke(false, error)
            }
        }

        internal class SimpleErrorCallback(
            private val manager: LiveRoomManager,
            private val callback: PlainSuccessCallback?,
        ) : ObjectFailureCallback {
            override fun invoke(call: ApiCall<ResponseBaseBean<Any>>, error: Throwable?): Unit =
                onError(call, error)

            fun onError(call: ApiCall<ResponseBaseBean<Any>>, error: Throwable?): Unit {
                // The null callback keeps handleFailureFromInner from calling back, so the caller
                // gets only the (false, null) below, not the built ApiResult.
                manager.handleFailureFromInner(null, error)
                callback?.invoke(false, null)
            }
        }
    }

    // Success passes the payload. An API error is logged and passes the ApiResult. A Throwable
    // goes through handleFailureFromInner with the real callback, so the caller receives the
    // ApiResult built from the exception.
    internal class InviteFriendRequestConfig(
        private val callback: PlainSuccessCallback?,
        private val manager: LiveRoomManager
    ) : ObjectReqConfig {
        override fun invoke(callbacks: ApiCallbacks<Any>): Unit = configure(callbacks)

        fun configure(callbacks: ApiCallbacks<Any>) {
            callbacks.setOnSuccess(InviteFriendSuccessCallback(callback))
            callbacks.setOnError(InviteFriendFailureCallback(manager, callback))
            callbacks.setOnFailure(InviteFriendErrorCallback(manager, callback))
        }

        internal class InviteFriendSuccessCallback(
            private val callback: PlainSuccessCallback?,
        ) : ObjectSuccessCallback {
            override fun invoke(call: ApiCall<ResponseBaseBean<Any>>, response: Any?): Unit =
                onSuccess(call, response)

            fun onSuccess(call: ApiCall<ResponseBaseBean<Any>>, response: Any?) {
                callback?.invoke(true, response)
            }
        }

        internal class InviteFriendFailureCallback(
            private val manager: LiveRoomManager,
            private val callback: PlainSuccessCallback?,
        ) : ObjectErrorCallback {
            override fun invoke(call: ApiCall<ResponseBaseBean<Any>>, error: ApiResult?): Unit =
                onFailure(call, error)

            fun onFailure(call: ApiCall<ResponseBaseBean<Any>>, error: ApiResult?): Unit {
                LogFacade.info(manager.TAG, "inviteFriend ::\nresult = $error")
                callback?.invoke(false, error)
            }
        }

        internal class InviteFriendErrorCallback(
            private val manager: LiveRoomManager,
            private val callback: PlainSuccessCallback?,
        ) : ObjectFailureCallback {
            override fun invoke(call: ApiCall<ResponseBaseBean<Any>>, error: Throwable?): Unit =
                onError(call, error)

            fun onError(call: ApiCall<ResponseBaseBean<Any>>, error: Throwable?): Unit =
                manager.handleFailureFromInner(callback, error)
        }
    }

    // extra is sent to TrackingReporter with every "api_invite_mic" report; inviteMicNum fills it
    // with the target id.
    internal class InviteMicRequestConfig(
        private val callback: PlainSuccessCallback?,
        private val micNum: Int,
        private val extra: String?
    ) : StringReqConfig {
        override fun invoke(callbacks: ApiCallbacks<String>): Unit = configure(callbacks)

        fun configure(callbacks: ApiCallbacks<String>) {
            // Only the success handler holds the caller's callback; the error and failure handlers
            // are built without it.
            callbacks.setOnSuccess(InviteMicSuccessCallback(callback, micNum, extra))
            callbacks.setOnError(InviteMicFailureCallback(micNum, extra))
            callbacks.setOnFailure(InviteMicErrorCallback(micNum, extra))
        }

        internal class InviteMicSuccessCallback(
            private val callback: PlainSuccessCallback?,
            private val micNum: Int,
            private val extra: String?,
        ) : StringSuccessCallback {
            override fun invoke(call: ApiCall<ResponseBaseBean<String>>, response: String?): Unit =
                onSuccess(call, response)

            /**
             * The caller is called back before the tracking report is sent.
             */
            fun onSuccess(call: ApiCall<ResponseBaseBean<String>>, response: String?): Unit {
                callback?.invoke(true, response)
                TrackingReporter.reportMicAction(
                    "api_invite_mic", micNum, extra,
                    success = true
                )
            }
        }

        internal class InviteMicFailureCallback(
            private val micNum: Int,
            private val extra: String?,
        ) : StringErrorCallback {
            override fun invoke(
                call: ApiCall<ResponseBaseBean<String>>,
                error: ApiResult?
            ): Unit =
                onFailure(call, error)

            /**
             * A null result or null error text is reported with an empty message.
             */
            fun onFailure(call: ApiCall<ResponseBaseBean<String>>, error: ApiResult?): Unit {
                TrackingReporter.reportMicAction(
                    "api_invite_mic", micNum, extra,
                    success = false, message = error?.error ?: ""
                )
            }
        }

        internal class InviteMicErrorCallback(
            private val micNum: Int,
            private val extra: String?,
        ) : StringFailureCallback {
            override fun invoke(call: ApiCall<ResponseBaseBean<String>>, error: Throwable?): Unit =
                onError(call, error)

            /**
             * toString on a nullable Throwable gives "null" when no exception was supplied, so a
             * message is always sent.
             */
            fun onError(call: ApiCall<ResponseBaseBean<String>>, error: Throwable?): Unit {
                TrackingReporter.reportMicAction(
                    "api_invite_mic", micNum, extra,
                    success = false, message = error.toString()
                )
            }
        }
    }

    // Each handler sends TrackingReporter an "api_jump_mic" report with the seat number. Success
    // and API error also call the caller directly, and failure calls it through
    // handleFailureFromInner.
    internal class JumpMicRequestConfig(
        private val callback: PlainSuccessCallback?,
        private val micNum: Int,
        private val manager: LiveRoomManager
    ) : StringReqConfig {
        override fun invoke(callbacks: ApiCallbacks<String>): Unit = configure(callbacks)

        fun configure(callbacks: ApiCallbacks<String>) {
            callbacks.setOnSuccess(JumpMicSuccessCallback(callback, micNum))
            callbacks.setOnError(JumpMicFailureCallback(manager, callback, micNum))
            callbacks.setOnFailure(JumpMicErrorCallback(manager, callback, micNum))
        }

        internal class JumpMicSuccessCallback(
            private val callback: PlainSuccessCallback?,
            private val micNum: Int,
        ) : StringSuccessCallback {
            override fun invoke(call: ApiCall<ResponseBaseBean<String>>, response: String?): Unit =
                onSuccess(call, response)

            fun onSuccess(call: ApiCall<ResponseBaseBean<String>>, response: String?): Unit {
                callback?.invoke(true, response)
                TrackingReporter.reportMicAction(
                    "api_jump_mic", micNum,
                    success = true
                )
            }
        }

        internal class JumpMicFailureCallback(
            private val manager: LiveRoomManager,
            private val callback: PlainSuccessCallback?,
            private val micNum: Int,
        ) : StringErrorCallback {
            override fun invoke(
                call: ApiCall<ResponseBaseBean<String>>,
                error: ApiResult?
            ): Unit =
                onFailure(call, error)

            /**
             * The ApiResult is logged and passed to the caller before the failure is tracked, with
             * its error text as the message or an empty string.
             */
            fun onFailure(call: ApiCall<ResponseBaseBean<String>>, error: ApiResult?): Unit {
                LogFacade.info(manager.TAG, "jumpMicNum ::\nresult = $error")
                callback?.invoke(false, error)
                TrackingReporter.reportMicAction(
                    "api_jump_mic", micNum,
                    success = false,
                    message = error?.error ?: ""
                )
            }
        }

        internal class JumpMicErrorCallback(
            private val manager: LiveRoomManager,
            private val callback: PlainSuccessCallback?,
            private val micNum: Int,
        ) : StringFailureCallback {
            override fun invoke(call: ApiCall<ResponseBaseBean<String>>, error: Throwable?): Unit =
                onError(call, error)

            /**
             * handleFailureFromInner toasts and calls back (false, ApiResult) first; the tracking
             * report then records the Throwable's toString.
             */
            fun onError(call: ApiCall<ResponseBaseBean<String>>, error: Throwable?): Unit {
                manager.handleFailureFromInner(callback, error)
                TrackingReporter.reportMicAction(
                    "api_jump_mic", micNum,
                    success = false,
                    message = error.toString()
                )
            }
        }
    }

    // Success handler for kickOutRoom; it passes the String payload to the caller unchanged.
    internal class KickOutSuccessCallback(
        private val callback: PlainSuccessCallback?,
    ) : StringSuccessCallback {
        override fun invoke(call: ApiCall<ResponseBaseBean<String>>, response: String?): Unit =
            onSuccess(call, response)

        fun onSuccess(call: ApiCall<ResponseBaseBean<String>>, response: String?) {
            callback?.invoke(true, response)
        }
    }

    // Logs the ApiResult under the manager's tag, then passes it to the caller as the failure
    // payload.
    internal class KickOutFailureCallback(
        private val manager: LiveRoomManager,
        private val callback: PlainSuccessCallback?,
    ) : StringErrorCallback {
        override fun invoke(call: ApiCall<ResponseBaseBean<String>>, error: ApiResult?): Unit =
            onFailure(call, error)

        fun onFailure(call: ApiCall<ResponseBaseBean<String>>, error: ApiResult?): Unit {
            LogFacade.info(manager.TAG, "kickOutRoom ::\nresult = $error")
            callback?.invoke(false, error)
        }
    }

    // Sends the Throwable through the manager's shared failure path, so the kicker sees a toast
    // and gets an ApiResult.
    internal class KickOutErrorCallback(
        private val manager: LiveRoomManager,
        private val callback: PlainSuccessCallback?,
    ) : StringFailureCallback {
        override fun invoke(call: ApiCall<ResponseBaseBean<String>>, error: Throwable?): Unit =
            onError(call, error)

        fun onError(call: ApiCall<ResponseBaseBean<String>>, error: Throwable?): Unit {
            manager.handleFailureFromInner(callback, error)
        }
    }

    // Config block that kickOutRoom passes to request. Invoking it assigns the three KickOut
    // handlers, each built around the same callback and manager.
    class RequestConfigBlock(private val callback: ((Boolean, Any?) -> Unit)?, private val manager: LiveRoomManager) :
        (ApiCallbacks<String>) -> Unit {
        override fun invoke(p1: ApiCallbacks<String>) {
            configure(p1)
        }

        fun configure(callbacks: ApiCallbacks<String>) {
            callbacks.onSuccess = KickOutSuccessCallback(callback)
            callbacks.onError = KickOutFailureCallback(manager, callback)
            callbacks.onFailure = KickOutErrorCallback(manager, callback)
        }
    }
}
