/*
 * Connects a room screen to the room API: each public method starts one repository or service
 * request and turns its asynchronous answer into a view callback, a toast, a stored value or a
 * shared-state update. The view is a nullable field, so every view call goes through ?. and
 * answers that arrive after detachView are dropped, while toasts and error handling, which do not
 * use the view, still run. Several handlers check that the app context is alive before showing
 * errors. Room data is shared with other code through DranoLorState (currentRoom, liveManager,
 * effectCache, packetRainMember), which some methods read and others write.
 */
package com.cydanix.dranolor.dranolor_api

import app.ads.AppAdManager
import app.util5.AppUtils
import app.util5.DateTimeUtils
import app.auth5.AuthManager
import app.common2.AppState
import app.common2.ToastUtils
import app.errorhandling.ApiErrorHandler
import app.event5.EmptyEventB
import app.event.FlowEventBus
import app.dranolor.state.DranoLorState
import app.log2.LogFacade
import app.locale2.LocaleManager
import app.gift6.GiftConstants
import app.storage.mmkv.StorageManager
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.feature.common.bean.bean.MemberWrapper
import com.cydanix.dranolor.dranolor_api.bean.DranoLorInviteFriendBody
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomBody
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveEditBody
import com.cydanix.dranolor.dranolor_api.bean.packetrain.PacketRainMemberInfo
import com.cydanix.dranolor.dranolor_api.bean.packetrain.PacketRainRewardList
import com.cydanix.dranolor.dranolor_api.bean.PopBossData
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyApplyResultBean
import com.cydanix.dranolor.dranolor_api.family.bean.MidAutumnInfoBean
import com.cydanix.dranolor.dranolor_api.utils.TrackingReporter
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.data.zalvonor.ZalvonorSendCpBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.miner.FamilyRoomMicOnMineGameRewardBean
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.config.bean.PublicLiveCategoryBean
import app.config2.ConfigManager
import app.dranolor.DranoLorApi
import live.MicSwitchCallback
import dranolor.room.callback.DranoLorRoomCallback
import dranolor.room.callback.RoomModeCallback
import app.text.isNullish
import text.NumberParser
import text.StringUtils2
import util.CollectionUtils
import util.ListUtils2
import family.FamilyApi
import java.util.Date

/**
 * Presenter for one room screen; as a RoomModeCallback it also takes mode changes, red packet rain
 * refreshes, mic invite answers and CP apply checks from other room code.
 */
class DranoLorPresenter(private var view: DranoLorRoomCallback?, private val repository: DranoLorApi) :
    RoomModeCallback {


    /**
     * Read on each call, not cached, so a callback always checks the context that is current when
     * the answer arrives.
     */
    private fun getContext() = AppState.getContext()

    private val tag = "DranoLorPresenter"

    /**
     * 每日展示弹窗
     */
    fun showDailyPopIfNeeded(isMale: Boolean) {
        // The day key is stored as "<day>_<flag>", so a stored value from an earlier day never
        // matches this string.
        val currentDay = DateTimeUtils.formatDate(Date(), "yyyy-MM-dd")
        if (isMale) {
            // The request is skipped only when today's record already says false; a record from
            // another day, no record, or a today record ending in "true" leads to a fresh fetch.
            if (!(StorageManager.getDefaultStorage().getString("need_pop_today")?.contains(currentDay) == true
                        && StorageManager.getDefaultStorage().getString("need_pop_today")?.endsWith("false") == true)
            ) {
                repository.getRoomConfig { isSuccess, result ->
                    if (isSuccess) {
                        // A failed cast or a missing need_pop_today counts as false, which blocks
                        // further fetches for the rest of the day.
                        val needToday = (result as? PopBossData)?.need_pop_today ?: false
                        StorageManager.getDefaultStorage().putString(
                            "need_pop_today",
                            "${currentDay}_$needToday"
                        )
                    }
                }
            }
        }

    }

    /**
     * After this, answers still in flight no longer reach the screen, but their toasts and error
     * dialogs can still appear.
     */
    fun detachView() {
        view = null
    }

    /**
     * On failure the callback gets (false, null); on success it is called only when the returned
     * room has a show_type, so a success without one produces no callback at all.
     */
    fun queryRoomShowType(room_id: String?, ope: Int, callback: (isSuccess: Boolean, showType: Int?) -> Unit) {
        repository.setRoomOperation(room_id, ope) { isSuccess, result ->
            if (isSuccess) {
                val data = result as? DranoLorRoom
                val showType = data?.show_type
                if (showType != null) {
                    callback(true, showType)
                }
            } else {
                callback(false, null)
            }
        }
    }

    /**
     * A null roomId returns before any request; the dialog opens only when the answer is a
     * MidAutumnInfoBean, whatever the success flag says.
     */
    fun fetchMidAutumnInfo(roomId: String?, level: Int) {
        val room_id = roomId?.let { id -> id } ?: return
        repository.setRoomLevel(room_id, level) { isSuccess, result ->
            if (result is MidAutumnInfoBean) {
                view?.showMidAutumnRewardDialog(result)
            }
        }
    }

    fun sendMicRequest(
        roomId: String?,
        mic_num: Int?,
        uid: String?,
        ope: Int?,
        unique_id: String?,
    ) {
        // Success is silent; a failure is passed to ApiErrorHandler only if it carries an
        // ApiResult and the context is still alive.
        repository.selectGamePKMember(roomId, mic_num, uid, ope, unique_id) { isSuccess, result ->
            val context = getContext()
            if (context != null && AppUtils.isContextAlive(context)) {
                if (!isSuccess && result is ApiResult) {
                    ApiErrorHandler.handleApiError(getContext(), result)
                }
            }
        }
    }

    fun sendChatMessage(msgBean: PublicLiveChatMsgBean) {
        // A line the server took shows in the room's chat, as the server answered it.
        repository.sendChatMessage(msgBean) { isSuccess, result ->
            if (isSuccess) view?.showChatMessage(result as? PublicLiveChatMsgBean ?: msgBean)
        }
    }

    /**
     * Fire and forget: the answer is ignored, so callers get no sign of success or failure.
     */
    fun updateMicState(roomId: String, state: Int, mic_num: Int) {
        repository.updateMicState(roomId, state, mic_num) { _, _ ->
        }
    }

    fun setRoomMode(roomId: String?, mode: Int) {
        repository.changeRoomMode(roomId, mode) { _, _ ->
        }
    }

    /**
     * Passes the raw enterRoom answer through, leaving any casting to the caller.
     */
    fun loadRoomState(roomId: String?, callback: (isSuccess: Boolean, result: Any?) -> Unit) {
        repository.enterRoom(roomId) { isSuccess, result ->
            callback(isSuccess, result)
        }
    }

    fun switchMic(
        roomId: String?,
        type: Int,
        targetId: String?,
        callback: MicSwitchCallback? = null,
    ) {
        LogFacade.log(tag, "switchMic :: roomId = $roomId, type = $type, targetId = $targetId")

        // The current user is sent as no target
        val realTargetId = if (targetId == AuthManager.getUserId()) null else targetId
        // A success for the current user ends here after notifySelfMicState; a success for another
        // user falls through to the ApiResult check below.
        repository.inviteFriend(roomId, type, realTargetId) { isSuccess, result ->
            val context = getContext()
            if (context != null && AppUtils.isContextAlive(context)) {
                if (isSuccess && (realTargetId == null || realTargetId == AuthManager.getUserId())) {
                    view?.notifySelfMicState(type)

                    return@inviteFriend
                }
                if (result is ApiResult) {
                    // On code 4006, member info is reloaded for the original targetId, or for the
                    // current user when it was null, with no uid list size beyond one and type 0;
                    // any other error code goes to the shared error handler.
                    if (result.code == 4006) {
                        val uid = targetId ?: AuthManager.getUserId()
                        uid?.let {
                            fetchMembersInfo(roomId, CollectionUtils.arrayListOf(it), 0)
                        }
                    } else {
                        ApiErrorHandler.handleApiError(getContext(), result)
                    }
                }
            }
        }
    }

    /**
     * Builds a category card for the new mode and saves it as the current room's card_info; mode
     * is set only when DranoLorRoom supports it, otherwise null.
     */
    override fun changeRoomType(newMode: Int, newShowType: Int?) {
        val cat = PublicLiveCategoryBean()
        cat.mode = if (DranoLorRoom.getSupportModes().contains(newMode)) newMode else null
        // Fixed category card per room mode
        when (newMode) {
            // For example, newMode 24 gives tag_id 557, rank 4 and tag_type_id -1; a mode with no
            // case here keeps only the -1 ids and a null tag_name.
            24, 27 -> {
                cat.tag_id = 557
                cat.tag_name = "cpdd"
                cat.selected = true
                cat.rank = 4
                cat.tag_type_id = -1
            }
            20 -> {
                cat.tag_id = 561
                cat.tag_name = LocaleManager.getString2(StringRes2.public_live_tag_name)
                cat.selected = true
                cat.rank = 15
                cat.tag_type_id = 80
            }
            else -> {
                cat.tag_id = -1
                cat.tag_type_id = -1
            }
        }
        // A null show type leaves the card's own default in place instead of clearing it.
        if (newShowType != null) {
            cat.show_type = newShowType
        }
        val body = PublicLiveEditBody()
        // Room id and title theme come from DranoLorState.currentRoom, not from the caller, so
        // this must run while that room is set.
        body.room_id = DranoLorState.currentRoom?.id?.let { NumberParser.fleetParseInt(it) }
        body.title_theme = DranoLorState.currentRoom?.title_theme
        body.card_info = cat

        // A non-String answer gives an empty message for the failure report; success also posts an
        // EmptyEventB on the event bus.
        repository.editRoomInfo(body) { isSuccess, obj ->
            val msg = obj as? String ?: ""
            if (isSuccess) {
                FlowEventBus.tryEmit(EmptyEventB())
                TrackingReporter.reportApiRoomTypeChange(newMode, true)
            } else {
                TrackingReporter.reportApiRoomTypeChange(newMode, false, msg)
            }
        }
    }

    override fun fetchRedPacketRainInfo(
        roomId: Int?,
        isShow: Boolean?,
        isRefresh: Boolean?,
    ) {
        // The answer of this call is read as PacketRainMemberInfo; on success the cast result,
        // possibly null, is both stored in shared state and sent to the view.
        repository.deleteRoom(roomId) { state, result ->
            if (state) {
                val info = result as? PacketRainMemberInfo
                DranoLorState.packetRainMember = info
                view?.notifyRedPacketRainInfoChanged(info, isShow, isRefresh)
            }
        }
    }

    override fun handleInvitedMicNum(
        roomId: String?,
        type: Int,
        request_id: Int,
        mic_num: Int,
        cb: ((Boolean?) -> Unit)?,
    ) {
        LogFacade.log(tag, "handleInvitedMicNum :: roomId = $roomId, type = $type")

        // The caller's cb gets the raw success flag; nothing else reaches the screen from this
        // answer.
        repository.handleMicRequest(roomId, type, request_id, mic_num) { isSuccess, _ ->
            cb?.invoke(isSuccess)
            getContext()?.let { AppUtils.isContextAlive(it) }
        }
    }

    /**
     * Every path that cannot produce a CP bean marks the target's cache entry not ready; a target
     * with no entry in effectCache is left untouched.
     */
    override fun requestCpApplyStatus(targetId: String, onlyUpdateSmallHeart: Boolean) {
        val mode = DranoLorState.currentRoom?.mode ?: run {
            DranoLorState.effectCache[targetId]?.isReady = false
            return
        }
        // Only mode 21 makes a request, and only when the current user is on mic, logged in and
        // male.
        if (mode == 21) {
            val manager = DranoLorState.liveManager
            if (manager == null || !manager.isSelfOnMic || !(AuthManager.isLoggedIn() && AuthManager.getMemberManager().getMember().isMale)) {
                DranoLorState.effectCache[targetId]?.isReady = false
                return
            }
            if (StringUtils2.isBlank(targetId)) {
                GiftConstants.featureLogger.info(tag, "requestCpApplyStatus targetId isBlank")
                DranoLorState.effectCache[targetId]?.isReady = false
                return
            }
            repository.sendZalvonor(targetId) { isSuccess, md: ZalvonorSendCpBean? ->
                if (isSuccess) {
                    if (md == null) {
                        DranoLorState.effectCache[targetId]?.isReady = false
                    } else {
                        // Only an explicit false clears the stored bean; a null show is treated
                        // like true.
                        if (md.show == false) {
                            DranoLorState.effectCache[targetId]?.sendBean = null
                        } else {
                            md.targetId = targetId
                            // toInt throws on a non-numeric room id; that is swallowed and
                            // md.roomId keeps whatever value it already had.
                            try {
                                md.roomId = DranoLorState.currentRoom?.let { r -> r.id?.toInt() } ?: 0
                            } catch (e: Throwable) {
                                // ignore
                            }
                            DranoLorState.effectCache[targetId]?.sendBean = md
                        }

                        // Runs for both show outcomes, so the view sees a hidden bean too and can
                        // clear its CP view.
                        view?.updateZalvonorCpApplyView(md, onlyUpdateSmallHeart)
                    }

                } else {
                    DranoLorState.effectCache[targetId]?.isReady = false
                }
            }
        } else {
            DranoLorState.effectCache[targetId]?.isReady = false
        }
    }

    fun applyJoinFamily(family: DranoLorRoom?) {
        // A family room uses its own id; any other room, or null, uses family_room_id, which may
        // be null.
        val id = if (family?.isFamilyRoom() == true) {
            family.id
        } else {
            family?.family_room_id
        }
        // getFamilyInfo is FamilyApi3's apply_join call (POST /live/v6/family/apply_join).
        FamilyApi.instance.getService().getFamilyInfo(id) { state, data ->
            if (state) {
                val r = data as? FamilyApplyResultBean
                // A missing or wrongly typed answer is reported as state 0.
                view?.notifyJoinFamilyState(r?.state ?: 0)
            }
        }
    }

    fun applyMicNum(roomId: String?, mic_num: Int) {
        repository.callMic(roomId, mic_num, "DranoLorPresenter#applyMicNum") { isSuccess, result ->
            val context = getContext()
            if (context != null && AppUtils.isContextAlive(context)) {
                if (!isSuccess && result is ApiResult) {
                    // Code 4006 reloads the user's own member info; the request itself shows the
                    // server's words.
                    if (result.code == 4006) {
                        // With no logged-in user id the list holds an empty string rather than
                        // being skipped.
                        fetchMembersInfo(roomId, CollectionUtils.arrayListOf(AuthManager.getUserId() ?: ""), 0)
                    }
                }
            }
        }
    }

    /**
     * Reuses the enterRoom request; the chat is cleared only after the server answers with
     * success.
     */
    fun clearChat(roomId: String?) {
        repository.enterRoom(roomId) { isSuccess, _ ->
            if (isSuccess) {
                view?.notifyClearChat()
            }
        }
    }

    fun enterCallScene(roomId: String?, callScene: String, callback: ((Boolean, Any?) -> Unit)?) {
        // Passes the caller's callback straight on, so a null callback means nobody hears the
        // answer.
        repository.exitChatRoom(roomId, callScene, callback)
    }

    fun createRoom(body: DranoLorRoomBody) {
        repository.createRoom(body) { isSuccess, obj ->
            if (isSuccess) {
                val data = obj as? DranoLorRoom
                // A wrongly typed answer still calls enterRoom, with a null room.
                view?.enterRoom(data, false)
            } else {
                ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.create_room_failed))
            }
        }
    }

    /**
     * Two independent checks: success hands the list to the view, and an ApiResult with code 20013
     * hands null with needShow false, whatever the success flag says.
     */
    fun loadRedPacketRainRewardList(roomId: Int?, needShow: Boolean) {
        repository.joinRoom(roomId) { state, result ->
            if (state) {
                view?.notifyRedPacketRainRewardListReady(result as? PacketRainRewardList, needShow)
            }
            if (result is ApiResult && result.code == 20013) {
                view?.notifyRedPacketRainRewardListReady(null, false)
            }
        }
    }


    fun loadFindGuests(findFemale: Int) {
        repository.loadTypeConfig(findFemale) { state, result ->
            if (state) {
                view?.let {
                    val wrapper = (result as? MemberWrapper)
                    // The requested filter is stamped on the wrapper so the view knows which list
                    // it got; a null wrapper is passed on as null.
                    wrapper?.find_female = findFemale
                    it.showFindGuests(wrapper)
                }
            }
        }
    }

    /**
     * The view gets a source flag: 1 when a uid list was given, else 2 when type is 1, else 0; for
     * example uids ["42"] with type 1 gives 1, and null uids with type 1 gives 2.
     */
    fun fetchMembersInfo(roomId: String?, uids: MutableList<String>?, type: Int) {
        repository.getMembersInfo(roomId, uids, type) { state, result ->
            val context = getContext()
            if (context != null && AppUtils.isContextAlive(context)) {
                // The list elements are cast unchecked to DranoLorMember, so a list of another
                // type would fail only where the view reads an element.
                if (state && result is ArrayList<*>) {
                    @Suppress("UNCHECKED_CAST")
                    view?.notifyMembersInfoWithData(result as ArrayList<DranoLorMember>, when {
                        !uids.isNullOrEmpty() -> 1
                        type == 1 -> 2
                        else -> 0
                    })
                }
            }
        }
    }

    fun loadMicOnMineGameReward(roomId: Int?) {
        repository.getRoomDetail(roomId) { state, result ->
            if (state) {
                view?.updateMicOnMineGameRewardRedPacketView(result as? FamilyRoomMicOnMineGameRewardBean)
            }
        }
    }

    fun loadQuickMatchProcess(room_id: Int?) {
        // Only a DranoLorRoomMsg answer reaches the view; anything else is dropped.
        repository.stopRoom(room_id) { state, result ->
            if (state) {
                (result as? DranoLorRoomMsg)?.let { view?.showQuickMatchProcess(it) }
            }
        }
    }

    fun replyMicEvent(eventType: String?, isAgree: Boolean, member: Member?, nextAction: (isSuccess: Boolean) -> Unit) {
        // Only "join" and "invite" send a reply; any other event type, or null, never calls
        // nextAction.
        when (eventType) {
            "join" -> {
                repository.replyMicInvite(isAgree, member?.id) { isSuccess, _ ->
                    nextAction(isSuccess)
                }
            }
            "invite" -> {
                repository.replyGameInvite(isAgree, member?.id) { isSuccess, _ ->
                    nextAction(isSuccess)
                }
            }
        }
    }

    fun handleInvitedMic(roomId: String?, type: Int, token: String?) {
        LogFacade.log(tag, "handleInvitedMic :: roomId = $roomId, type = $type")

        // Success is silent; failures show the server error only while the context is alive.
        repository.joinRtcChannel(roomId, type, token) { isSuccess, result ->
            val context = getContext()
            if (context != null && AppUtils.isContextAlive(context)) {
                if (!isSuccess) {
                    if (result is ApiResult) {
                        ApiErrorHandler.handleApiError(getContext(), result)
                    }
                }
            }
        }
    }

    fun inviteFriends(body: DranoLorInviteFriendBody?) {
        repository.sendFriendInvite(body) { isSuccess, _ ->
            if (isSuccess) {
                // Only the first uid of the body is passed to the view, with null as the second
                // argument.
                view?.let { it.refreshFriendListState(body?.uids?.let { uids -> ListUtils2.firstElement(uids) }, null) }
            }
        }
    }

    fun removeMicUser(roomId: String?, targetId: String?, mic_num: Int) {
        // Both checks stop before any request and show a fixed English toast.
        if (roomId.isNullish()) {
            ToastUtils.showTextToast("Room id is empty")
            return
        }
        // A mic_num of -2 lets a missing target through; mic_num is used only for this check and
        // is not sent.
        if (mic_num != -2 && targetId.isNullish()) {
            ToastUtils.showTextToast("user id is empty")
            return
        }
        repository.exitMic(roomId, targetId) { isSuccess, result ->
            if (!AppUtils.isContextAlive(getContext())) {
                return@exitMic
            }
            if (isSuccess) {
                ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.operation_success))
            } else if (result is ApiResult) {
                ApiErrorHandler.handleApiError(getContext(), result)
            }
        }
    }

    fun changeMicNum(
        roomId: String?,
        mic_num: Int,
    ) {
        repository.setRoomCount(roomId, mic_num) { isSuccess, result ->
            val context = getContext()
            if (context != null && AppUtils.isContextAlive(context)) {
                if (!isSuccess && result is ApiResult) {
                    ApiErrorHandler.handleApiError(getContext(), result)
                }
            }
        }
    }

    fun loadAdBanners() {
        // Ads go to the view whenever preloadAds answers, even after the view is detached, in
        // which case they are dropped.
        AppAdManager.preloadAds { ads ->
            view?.showAdBanners(ads)
        }
    }

    fun loadMidAutumnInfo(roomId: String?) {
        val id = roomId ?: return
        val config = ConfigManager.getAppConfiguration().get() as AppConfiguration?
        if (config?.tt_ab_switch?.mid_autumn_switch != true) {
            view?.updateMidAutumnInfo(MidAutumnInfoBean())
            return
        }
        repository.leaveRoom(id) { isSuccess, result ->
            if (isSuccess && result is MidAutumnInfoBean) {
                view?.updateMidAutumnInfo(result)
            }
        }
    }

    fun loadQiaomenCount(room_id: Int?) {
        repository.startRoom(room_id) { state, result ->
            if (state) {
                // The count is the size of the returned list; a non-list answer counts as 0.
                val list = result as? List<*>
                view?.notifyQiaomenCountChanged(list?.size ?: 0)
            }
        }
    }

    fun sendInvite(roomId: String?, type: Int, mic_num: Int) {
        // Fire and forget: the lockMic answer is ignored.
        repository.lockMic(roomId, type, mic_num) { _, _ ->

        }
    }
}
