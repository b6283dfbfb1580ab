package app.dranolor

import android.util.Log
import app.analytics3.AnalyticsSdk
import app.client.NetworkManager
import app.common2.AppState
import app.common2.ToastUtils
import app.errorhandling.ApiErrorHandler
import app.event.FlowEventBus
import roomapi.FriendLiveApi2
import family.pk.FamilyPkApi
import app.dranolor.state.DranoLorState
import app.log2.LogFacade
import app.text.isNullish
import analytics.AnalyticsApi
import com.cydanix.dranolor.dranolor_api.bean.DranoLorInviteFriendBody
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomBody
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveEditBody
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.enqueueResponse
import com.alrivio.core.common.api.request
import com.alrivio.core.common.data.zalvonor.ZalvonorSendCpBean
import com.alrivio.core.common.event.dranolor.EventExitRoom
import statistics.BaseEvent
import log.xlog.Logger
import okhttp3.MultipartBody
import service.ServiceLocator
import mainscheduler.MainThreadSchedulers
import ioscheduler.IoSchedulers

/**
 * Each call builds a fresh FriendLiveApi2 (or FamilyPkApi) service through NetworkManager and
 * hands the result to a request-config object. Callers always get (success, payload) through the
 * nullable callback, which may be skipped when null.
 */
class LiveRoomManager: DranoLorApi {

    internal val TAG = LiveRoomManager::class.java.simpleName

    /**
     * Only getMembersInfo clears this flag in this class. It is internal so the member-list
     * callbacks, which receive this manager, can set it back to true.
     */
    internal var mMembersInfoRequestEnd = true

    /**
     * Success forwards the MidAutumnInfoBean with true. Error forwards (false, null), not an
     * ApiResult, so callers get no error text on this path.
     */
    override fun leaveRoom(roomId: String, callback: ((Boolean, Any?) -> Unit)?) {
        NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).getStarLeagueInfo(roomId).request {
            onSuccess(MidAutumnInfoSuccessCallback(callback))
            onError(MidAutumnInfoFailureCallback(callback))
        }
    }

    override fun setRoomLevel(roomId: String, level: Int, callback: ((Boolean, Any?) -> Unit)?) {
        NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).claimStarLeagueReward(roomId, level).request(block = RoomLevelRequest(callback))
    }

    override fun changeRoomMode(roomId: String?, mode: Int, callback: ((Boolean, Any?) -> Unit)?) {
        LogFacade.info(TAG, "setRoomMode :: roomId = $roomId, mode = $mode")
        val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).changeRoomMode(roomId, mode)
        call.request(block = RoomModeRequest(callback, this))
    }

    override fun getRoomConfig(apiCallback: ((Boolean, Any?) -> Unit)?) {
            NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).getPopBoss().request(block = PopBossRequest(apiCallback))
    }

    override fun getRoomList(apiCallback: ((Boolean, Any?) -> Unit)?) {
        val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).loadBackgroundList()
        call.request(block = PublicLiveBackgroundRequest(apiCallback, this))
    }

    override fun closeRoom(roomId: String?, apiCallback: ((Boolean, Any?) -> Unit)?) {
        NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).updateRoomStatus(roomId, 2).request(block = CloseRoomRequest(apiCallback))
    }

    override fun getRoomDetail(roomId: Int?, apiCallback: ((Boolean, Any?) -> Unit)?) {

        val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).getOnRoomMineReward(roomId)
        call.request(block = FamilyRoomMicGameRewardRequestBuilder(apiCallback))
    }

    override fun enterRoom(roomId: String?, apiCallback: ((Boolean, Any?) -> Unit)?) {

        val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).clearScreenMsg(roomId)
        call.request(block = ApplyRequestAlt(apiCallback))
    }

    override fun kickOutRoom(roomId: String?, targetId: String?, reason: String?, callback: ((Boolean, Any?) -> Unit)?) {
        LogFacade.info(TAG, "kickOutRoom :: roomId = $roomId， targetId = $targetId")
        val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).kickOutRoom(roomId, targetId, reason)
        call?.request(block = KickOutRoomRequest(callback, this))
    }

    override fun exitChatRoom(roomId: String?, callScene: String, callback: ((Boolean, Any?) -> Unit)?) {
        LogFacade.info(TAG, "exitChatRoom :: ")
        // Emitted before the quit request, so listeners see EventExitRoom(false) even when the
        // request later fails.
        FlowEventBus.tryEmit(EventExitRoom(false))

        val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).quitRoom(roomId)
        call.request(block = QuitRoomRequestCallback(callback, this, roomId, callScene))
    }

    override fun getMembersInfo(roomId: String?, uids: List<String>?, type: Int, callback: ((Boolean, Any?) -> Unit)?) {
        LogFacade.info(TAG, "getMembersInfo :: roomId = $roomId, type= $type, mMembersInfoRequestEnd = $mMembersInfoRequestEnd\nuids = $uids")
        // While a request is in flight, a second call returns here without invoking its callback.
        // The flag is cleared before the call is built, so until something sets it true again,
        // every later call is dropped.
        if (!mMembersInfoRequestEnd) return
        mMembersInfoRequestEnd = false
        val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).getMembersInfo(roomId, uids, type)
        call?.request {
            onSuccess(DranoLorMemberListSuccessCallback(this@LiveRoomManager, callback))
            onError(DranoLorMemberListFailureCallback(this@LiveRoomManager, callback))
            onFailure(DranoLorMemberListErrorCallback(this@LiveRoomManager, callback))
        }
    }

    override fun sendGift(gift_id: Int?, appResultCallback: ((Boolean, Any?) -> Unit)?) {
        val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).getGiftInfo(gift_id)
        call.request(block = GiftRequestBuilder(appResultCallback, this))
    }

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

    override fun sendZalvonor(targetId: String, cb: (Boolean, ZalvonorSendCpBean?) -> Unit) {
        // Subscribing on the IO scheduler and observing on the main thread means the observer, and
        // so cb, runs on the main thread.
        NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java)
                .getZalvonorCp(targetId)
                .subscribeOn(IoSchedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(ZalvonorSendObserver(cb))

    }

    override fun applyMicNum(roomId: String?, mic_num: Int, callback: ((Boolean, Any?) -> Unit)?) {
        // Goes through callMic with caller "unknown", which only shows up in the log lines.
        callMic(roomId, mic_num, "unknown", callback)
    }

    override fun replyMicInvite(isAgree: Boolean, memberId: String?, apiCallback: ((Boolean, Any?) -> Unit)?) {
        if (isAgree) {
            val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).rejoinGroup(memberId)
            call.request(block = PlainRequestConfig(apiCallback, this))
        } else {
            val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).refuseGroupInvite(memberId)
            call.request(block = SimpleRequestConfig(apiCallback, this))
        }
    }

    override fun callMic(roomId: String?, mic_num: Int, caller: String, callback: ((Boolean, Any?) -> Unit)?) {
        LogFacade.info(TAG, "applyMicNum :: roomId = $roomId, mic_num = $mic_num, caller = $caller")
        logToDebug("applyMicNum :: roomId=$roomId, mic_num=$mic_num, caller=$caller")
        // Returns early only for a non-null roomId that isNullish reports, and then callback is
        // never invoked. A null roomId does not stop here and goes on to the request.
        if (roomId != null && roomId.isNullish()) return
        // DranoLorState.recommendId is read at call time, so it reflects whatever state holds at
        // that moment.
        val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).applyMic(roomId, 1, mic_num, DranoLorState.recommendId)
        call?.request(block = ApplyMicRequest(callback, this, roomId, mic_num, caller))
    }

    override fun sendChatMessage(msgBean: PublicLiveChatMsgBean, callback: ((Boolean, Any?) -> Unit)?) {
        LogFacade.info(TAG, "sendChatMessage :: ")
        val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).sendChatMessage(msgBean)
        call.request(block = PublicChatRequest(callback, this))
    }

    override fun setRoomOperation(roomId: String?, ope: Int, callback: ((Boolean, Any?) -> Unit)?) {
        val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).switchTrainingMode(roomId, ope)
        call.request(block = RoomRequest(callback))
    }

    override fun sendFriendInvite(body: DranoLorInviteFriendBody?, callback: ((Boolean, Any?) -> Unit)?) {
        LogFacade.info(TAG, "inviteFriend :: body$body")
        val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).inviteFriend(body)
        call.request(block = InviteFriendRequestConfig(callback, this))
    }

    override fun startRoom(room_id: Int?, appResultCallback: ((Boolean, Any?) -> Unit)?) {
        // Int?.toString() turns a null room_id into the text "null", and that text is sent as the
        // id.
        NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).getKnockDoorList(room_id.toString()).request(
             block = QiaomenMembersRequest(appResultCallback, this))
    }

    override fun stopRoom(room_id: Int?, apiCallback: ((Boolean, Any?) -> Unit)?) {
        // As in startRoom, a null room_id is sent as the text "null".
        NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).getRoomTaskProcess(room_id.toString()).request(
             block = RoomMsgRequest(apiCallback, this))
    }

    override fun selectGamePKMember(roomId: String?, mic_num: Int?, uid: String?, ope: Int?, unique_id: String?, callback: ((Boolean, Any?) -> Unit)?) {
        LogFacade.info(TAG, "selectGamePKMember :: roomId = $roomId, mic_num = $mic_num")
        // This call goes to FamilyPkApi rather than FriendLiveApi2.
        val call = NetworkManager.createService<FamilyPkApi>(FamilyPkApi::class.java).selectSudGameUsers(roomId, mic_num, uid, ope, unique_id)
        call?.request(block = GamePkMemberRequest(callback, this))
    }

    override fun deleteRoom(roomId: Int?, apiCallback: ((Boolean, Any?) -> Unit)?) {
        LogFacade.info(TAG, "fetchRedPacketRainInfo ::\nroomId = $roomId")
        val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).getRedPacketRainInfo(roomId)
        call.request(block = PacketRainMemberRequestCallback(apiCallback))
    }

    override fun updateMicState(roomId: String, state: Int, micNum: Int, callback: ((Boolean, Any?) -> Unit)?) {
        // Logged through android.util.Log under the tag "wssObserver", so this line does not go
        // through LogFacade like the rest of the class.
        Log.i("wssObserver", "setMicNature:" + roomId + " state:" + state + " mic_num:" + micNum)
        val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).setMicNature(roomId, state, micNum)
        call?.request(block = MuteMicRequest(callback, micNum, state, this))
    }

    override fun setRoomCount(roomId: String?, mic_num: Int, callback: ((Boolean, Any?) -> Unit)?) {
        LogFacade.info(TAG, "jumpMicNum :: roomId = $roomId, mic_num = $mic_num")
        val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).jumpMic(roomId, mic_num)
        call?.request(block = JumpMicRequestConfig(callback, mic_num, this))
    }

    override fun editRoomInfo(apply: PublicLiveEditBody, cb: (Boolean, String?) -> Unit) {
        NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).editRoom(apply).request(block = EditRoomRequest(cb))
    }

    override fun uploadRoomImage(room_id: String?, id: Int?, images: ArrayList<MultipartBody.Part>?, callback: ((Boolean, Any?) -> Unit)?) {
        // Sent with enqueueResponse instead of request, so this result reaches ExchangeBgRequest
        // through a different dispatch path from every other method here.
        NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).exchangeBackground(room_id, id, images).enqueueResponse(false, ExchangeBgRequest(callback, this))
    }

    override fun createRoom(body: DranoLorRoomBody, callback: ((Boolean, Any?) -> Unit)?) {
        LogFacade.info(TAG, "fetchDranoLorRoom ::\nbody = $body")
        val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).joinRoom(body)
        call.request(block = RoomRequestCallback(callback, this))
    }

    override fun joinRoom(roomId: Int?, callback: ((Boolean, Any?) -> Unit)?) {
        LogFacade.info(TAG, "fetchRedPacketRainRewardList ::\nroomId = $roomId")
        val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).grabRedPacketRain(roomId)
        call.request(block = PacketRainRewardRequestCallback(callback))
    }

    override fun handleMicRequest(roomId: String?, type: Int, request_id: Int, mic_num: Int, callback: ((Boolean, Any?) -> Unit)?) {
        LogFacade.info(TAG, "handleInvitedMicNum :: roomId = $roomId, type = $type")
        val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).handleMicInvite(roomId, type, request_id, mic_num)
        call?.request(block = InvitedMicRequest(callback, mic_num, type, this))
    }

    override fun joinRtcChannel(roomId: String?, type: Int, token: String?, callback: ((Boolean, Any?) -> Unit)?) {
        LogFacade.info(TAG, "handleInvitedJoinRoom :: roomId = $roomId, type = $type")

        val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).replyInviteJoin(roomId, type, token)
        call?.request(block = InviteJoinRoomRequest(callback, this))
    }

    override fun inviteMicNum(roomId: String?, targetId: String?, mic_num: Int, callback: ((Boolean, Any?) -> Unit)?) {
        val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).inviteMic(roomId, targetId, mic_num)
        call?.request(block = InviteMicRequestConfig(callback, mic_num, targetId))
    }

    override fun checkPkStatus(is_need_state: Int, room_id: Int, one_id: String, other_id: String, callback: ((Boolean, Any?) -> Unit)?) {
        val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).getChatInfo(is_need_state, room_id, one_id, other_id)
        call.request(block = RoomRequest2(callback, this))
    }

    override fun loadTypeConfig(type: Int, callback: ((Boolean, Any?) -> Unit)?) {
        NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).getTypeConfig(type).request(block = TypeConfigRequest(callback, this))
    }

    override fun setMicMode(room_id: String?, id: Int?, mode: Int?, apiCallback: ((Boolean, Any?) -> Unit)?) {
        NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).changeBackground(room_id, id, mode).request(block = ApplyRequest(apiCallback, this))

    }

    override fun exitMic(roomId: String?, targetId: String?, callback: ((Boolean, Any?) -> Unit)?) {
        // Overload without caller. It delegates with "unknown", which only appears in the log
        // lines.
        exitMic(roomId, targetId, "unknown", callback)
    }

    fun exitMic(roomId: String?, targetId: String?, caller: String, apiCallback: ((Boolean, Any?) -> Unit)?) {
        LogFacade.info(TAG, "exitMic :: roomId = $roomId, targetId = $targetId, caller = $caller")
        logToDebug("exitMic :: roomId=$roomId, targetId=$targetId, caller=$caller")

        val call = NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).micOff(roomId, targetId)
        call?.request(block = DownMicRequestCallback(apiCallback, this, roomId, targetId, caller))
    }

    /**
     * Shared failure path. The callback always receives false plus an ApiResult, even when e is
     * null.
     */
    internal fun handleFailureResult(apiCallback: ((Boolean, Any?) -> Unit)?, e: Throwable?) {
        val result = ApiResult()
        // With a null throwable, error keeps its ApiResult default and no toast is shown.
        if (e != null) {
            result.error = ApiErrorHandler.buildMessage(AppState.context, e)
            // A toast appears only when ApiErrorHandler produced a message that isNullish does not
            // reject.
            if (!result.error.isNullish()) {
                ToastUtils.showTextToast(result.error)
            }
        }
        LogFacade.info(TAG, "handlerFailureResult ::\nresult = $result")
        apiCallback?.invoke(false, result)
    }

    fun fetchRoomSettings(room_id: String?, callback: ((Boolean, Any?) -> Unit)?) {
        NetworkManager.createService<FriendLiveApi2>(FriendLiveApi2::class.java).refreshToken(room_id).request(block = TokenRequest(callback, this))
    }

    /**
     * Records one "app_event_live" event of type "api" per call. Does nothing when no AnalyticsApi
     * plugin is registered.
     */
    internal fun reportApiEvent(roomId: String?, contentType: String?, success: Boolean, error: String? = "", message: String? = "") {
        val analytics = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        if (analytics != null) {
            val event = BaseEvent("app_event_live")
            event.put("event_type", "api")
            event.put("content_type", contentType)
            event.put("room_id", roomId)
            event.put("success", success)
            // The error and message keys are added only when isNullish rejects the value, so
            // absent text leaves the key out entirely.
            if (!error.isNullish()) {
                event.put("error", error)
            }
            if (!message.isNullish()) {
                event.put("message", message)
            }
            analytics.handleEvent(event)
        }
    }

    internal fun logToDebug(msg: String) {
        // Any Throwable from the service lookup or the logger is swallowed, so debug logging can
        // never break the request path that calls it. A missing Logger service means nothing is
        // written.
        try {
            ServiceLocator.getService(Logger::class.java)?.i(TAG, msg)
        } catch (ignore: Throwable) {
        }
    }

}
