/*
 * Answers app routes for the live voice-room feature and starts room actions such as joining,
 * leaving, mic seats, gifts, dialogs and family checks. Most public methods take a Route2: query
 * routes read DranoLorState, DranoLorGlobalHolder, the float-room manager or the navigation stack
 * and return at once, while action routes return a CallbackSlot that a network or dialog callback
 * dispatches later. Entering a room goes through enterDranoLorRoom and enterDranoLorRoomTask,
 * which decide whether the present room must be left first (through exitRoomIfNeeded, sometimes
 * after a confirm dialog) and then call a join function, by default realJoinRoom. Shared state
 * lives on the object: the isJoining guard, two loading flags, a tip throttle time and the
 * playmate and CP id sets. initialize subscribes the object to the event bus so float lifecycle
 * events arrive, and onLogout leaves any room and clears the room lists.
 */
package com.cydanix.dranolor.dranolor_api

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.text.SpannableString
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import analytics.AnalyticsApi
import app.dranolor.api.DranoLorApi
import app.auth5.AuthManager
import app.dranolor.floatview.RalrirelCache
import app.callback.CallbackSlot
import app.common2.AppState
import app.common2.ToastUtils
import app.config2.ConfigManager
import app.dialog2.IdleTimer
import app.event.EventBusHelper
import app.event.ShowEvent
import family.FamilyApi
import family.scene.FamilyBadgeHelper
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyApplyResultBean
import floatevent.FloatLifecycleEvent
import floatview.FloatRoomCache
import floatview.FloatRoomNotifier
import app.dranolor.floatview.DranoLorFloatManager
import app.dranolor.floatview.DranoLorPushRegistry
import game.GameEntryManager
import app.gift.select.GiftSelectInfo
import holder.PayloadHolder
import app.dranolor.LiveRoomManager
import service.ServiceLocator
import app.log2.LogFacade
import log.xlog.Logger
import app.event7.ConversationEvent
import app.event7.MessageEvent
import app.navigation2.NavigationManager
import app.navigation2.FragmentNavBuilder
import com.cydanix.dranolor.dranolor_api.ttgame.page.TTGameMainFragment
import app.client.NetworkManager
import locale.formatString
import locale.string
import roomapi.RoomStatusApi
import app.event5.DialogEvent
import app.route.Route2
import app.router2.Router
import app.room.panel.GiftMode
import app.room.panel.PartyApp
import app.room.panel.RoomScene
import app.analytics3.AnalyticsSdk
import chat.event.SignalEvent
import statistics.BaseEvent
import app.storage.mmkv.StorageManager
import app.text.isNullish
import app.queue.ThreadUtils
import app.lorsafen.LorsaFenManager
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.google.gson.reflect.TypeToken
import com.cydanix.feature.common.bean.bean.liveroom.RoomTabItem
import com.cydanix.dranolor.dranolor_api.bean.CreateRoomConditionBean
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomBody
import com.cydanix.dranolor.dranolor_api.bean.MatchResultBean
import com.cydanix.dranolor.dranolor_api.dialog.AiRecommendToRoomDialog
import com.cydanix.dranolor.dranolor_api.dialog.ChoiceBindRelationDialog
import com.cydanix.dranolor.dranolor_api.dialog.DranoLorRoomCommonDialog
import com.cydanix.dranolor.dranolor_api.dialog.InviteToRoomDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveAddCpDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveAddPlaymateDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveInputPwdOrQmDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLivePushNoRoomDialog
import com.cydanix.dranolor.dranolor_api.family.dialog.FamilyCreateConditionReachDialog
import com.cydanix.dranolor.dranolor_api.family.dialog.FamilyCreateConditionUnReachDialog
import com.cydanix.dranolor.dranolor_api.family.dialog.FamilyRoomPermissionGrantedDialog
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyCreateConditionDialog
import com.cydanix.dranolor.dranolor_api.utils.LiveRoomTimeTracker
import com.cydanix.dranolor.dranolor_api.utils.TrackingReporter
import com.cydanix.dranolor.dranolor_api.vip.VipPreviewDialog
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.zalvonor.ZalvonorMsgBean
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.data.live.WebRoomData
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.component.buildDialog
import com.cydanix.dranolor.dranolor_api.component.childcomponent.NewStarTaskComponent
import com.velneto.voice.match.findcp.FindCpMatchingFragment
import com.velneto.voice.match.fragment.LorsaFenFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import kotlinx.coroutines.GlobalScope
import org.greenrobot.eventbus.Subscribe
import app.callback2.ResultCallback
import com.cydanix.dranolor.dranolor_api.utils.DranoLorUtils
import com.alrivio.core.common.api.ResponseBaseBean
import dranolor.DranoLorGlobalHolder
import retrofit2.Call
import android.text.TextUtils
import app.errorhandling.ApiCallbacks
import app.errorhandling.ApiErrorHandler
import app.locale2.LocaleManager
import chat.event.ReadyEvent
import chat.event.RefreshEvent
import com.cydanix.dranolor.dranolor_api.roomlevel.dlg.RoomLevelNewUserTaskDialog
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.data.member.MemberStateExtModel
import kotlin.jvm.internal.Ref
import app.dranolor.state.DranoLorState

/**
 * A Kotlin object, so its flags and sets are single, process-wide values shared by every route
 * call; callers on any thread read and write the same isJoining and loading flags without locking.
 */
object DranoLorModule {

    /** The module itself, for callers written against an instance. */
    val instance: DranoLorModule
        get() = this


    /**
     * Log tag for initialize, joinPublicLive, realJoinRoom and the entry task; the nested callback
     * classes use logTag(), which yields the same simple class name.
     */
    val TAG: String = "DranoLorModule"

    /**
     * Callers can change the list's contents but only this object can replace it; clearRoomState
     * empties it together with roomIds.
     */
    var roomTags: MutableList<String> = ArrayList()
        private set

    var roomIds: MutableList<String> = ArrayList()
        private set

    /**
     * Join guard: realJoinRoom sets it before sending its request, and joinFriendOrSelfLiveRoom,
     * joinPublicLive, openIntimateRoom, enterLorsaFenRoom and the entry task (through isEntering)
     * do nothing while it is true. realJoinRoom itself resets it to false when young mode refuses
     * the join or the room id is missing or zero.
     */
    var isJoining = false

    /**
     * Written from liveParams.come_from when realJoinRoom's join succeeds; fetchMatchRoom copies
     * it into the empty result it returns after giving up on paging.
     */
    var comeFrom: String? = null

    /**
     * createPublicLive sets this before its condition request and drops every further call while
     * it stays true.
     */
    var isCreateConditionLoading = false

    /** Set when the family list opens the family create page with a met pay condition. */
    var createFlag = false

    /**
     * checkCanCreateRoomShowTip's in-flight flag, set before its condition request; further calls
     * return early while it is true.
     */
    var isJoinConditionLoading = false

    /**
     * Wall-clock millis of the last tip request, for a ten second throttle: a call 8,000 ms after
     * it is dropped, one 10,001 ms after it goes on and resets this value.
     */
    private var lastCreateRoomTipTime = 0L

    /**
     * Registers Companion and the push registry, then subscribes this object to the event bus so
     * receiveFloatLifecycleEvent receives FloatLifecycleEvent posts; the context is only logged.
     */
    @JvmStatic
    fun initialize(context: Context) {
        LogFacade.info(TAG, "initialize :: $context")
        Companion.register()
        DranoLorPushRegistry.register()
        EventBusHelper.register(this)
    }

    /**
     * Teardown order: unregister first, then close a showing float room, then exit the room page
     * if it is in the fragment manager, and last empty the room tag and id lists.
     */
    @JvmStatic
    fun onLogout(context: Context) {
        Companion.unregister()
        if (DranoLorFloatManager.isFloatViewShowing()) {
            DranoLorFloatManager.quitFloatRoom(false)
        }
        val currentFragment = NavigationManager.getFragmentManager()?.findFragmentByTag(PublicLiveFragment::class.java.name)
        if (currentFragment != null) {
            (currentFragment as? PublicLiveFragment)?.exitRoom(true, false, "logout")
        }
        clearRoomState()
    }

    /**
     * Posts MessageEvent(1, 0) at most once per params object: the flag is cleared after posting,
     * so a second join with the same params posts nothing. Nothing is posted while the room page
     * is already on top.
     */
    private fun checkLandingRedirect(liveParams: LiveParamsBean?) {
        if (liveParams?.needRedirectLandingPage == true && NavigationManager.getCurrentFragment() !is PublicLiveFragment) {
            EventBusHelper.postEvent(MessageEvent(1, 0))
            liveParams.needRedirectLandingPage = false
        }
    }

    /**
     * True while a matching page is showing, or the current room is in mode 100, 21, 24 or 27
     * (ActivityTryst2CP, AudioTrystDouble, AudioTrystTriadic and Mic3Num in getRoomScene's table),
     * or a game is playing in it.
     */
    fun isMatchingOrInGame(requireRoute: Route2): Boolean {
        if (NavigationManager.isFragmentShowing(null, LorsaFenFragment::class.java) || NavigationManager.isFragmentShowing(null, FindCpMatchingFragment::class.java)) {
            return true
        }
        if (DranoLorState.currentRoom != null) {
            if (DranoLorState.currentRoom?.mode == 100) {
                return true
            }
            if (DranoLorState.currentRoom?.mode == 21) {
                return true
            }
            if (DranoLorState.currentRoom?.mode == 24) {
                return true
            }
            if (DranoLorState.currentRoom?.mode == 27) {
                return true
            }
            if (DranoLorState.currentRoom?.isPlayingGame() == true) {
                return true
            }
        }
        return false
    }

    // True when the leader is the current user or the room has no leader.
    fun checkSelfCanStartMeshGame(requireRoute: Route2): Boolean {
        return DranoLorState.currentRoom?.ext?.leader?.id == AuthManager.userId || isNullish(DranoLorState.currentRoom?.ext?.leader?.id)
    }

    /**
     * In a room and the float view not visible, so the full room screen counts and a minimised
     * room does not.
     */
    fun isShowingLivingRoomPage(requireRoute: Route2): Boolean {
        return DranoLorState.currentRoom != null && !DranoLorFloatManager.isFloatViewVisible()
    }

    /**
     * Reads FloatRoomCache directly; an empty cache gives false whatever the current room is.
     */
    fun hasFloatRooms(requireRoute: Route2): Boolean {
        return !FloatRoomCache.rooms.isEmpty()
    }

    fun isInLivingRoom(requireRoute: Route2): Boolean {
        return DranoLorState.currentRoom != null
    }

    /** Route /check/self/bind: true while the user has a bound relation (RalrirelCache's relation members). */
    fun checkSelfHasBindRelation(requireRoute: Route2): Boolean {
        return RalrirelCache.getRalrirelFriends().isNotEmpty()
    }

    fun checkSelfIsRoomOwner(requireRoute: Route2): Boolean {
        return DranoLorState.currentRoom?.checkIsOwner(AuthManager.userId) == true
    }

    /**
     * Looks the member up in the mic slots of the live manager's room rather than
     * DranoLorState.currentRoom; a member holding a slot counts as open, and with no room the
     * answer is false.
     */
    fun checkMemberIsMicOpen(requireRoute: Route2): Boolean {
        val id = requireRoute.getString("member_id")
        val room = DranoLorState.liveManager?.currentRoom
        return room?.getMicMemberById(id) != null
    }

    fun checkSomebodyInRoom(requireRoute: Route2): Boolean {
        val targetId = requireRoute.getString("target_id")
        val targetMember = DranoLorState.currentRoom?.getMemberById(targetId)
        return targetMember != null
    }

    /**
     * Compares string ids. Without a room the current id is null, and null never equals a string,
     * so the answer is false even when the route's room_id is missing and defaults to "".
     */
    fun isInSpecifyLivingRoom(requireRoute: Route2): Boolean {
        val roomId = requireRoute.getString("room_id", "")
        val currentId = DranoLorState.currentRoom?.id
        return currentId == roomId
    }

    /**
     * A user whose mining level is below the limit gets the new-user layout. The level comes from
     * another route and is 0 when that route does not answer with an Int; the limit comes from the
     * product config and is 5 without it. Example: level 3 with no config gives 3 < 5, so true.
     */
    fun checkUseNewUserStyleUi(requireRoute: Route2): Boolean {
        val miningLevel = Router.route("/get/mining/level/with/upgrade").build() as? Int ?: 0
        val limitLevel = ConfigManager.activeConfigPref.get()?.productLab?.liveRoomBannerUIMineLimitLevel ?: 5
        val isNewUser = miningLevel < limitLevel
        // The logger is looked up and called inside a try, so a missing or failing logger cannot
        // change the returned answer.
        try {
            ServiceLocator.getService(Logger::class.java)?.i(TAG, "checkUseNewUserStyleUi :: miningLevel=" + miningLevel + ", limitLevel=" + limitLevel + ", isNewUser=" + isNewUser)
        } catch (e: Throwable) {
        }
        return isNewUser
    }

    fun isJoining(requireRoute: Route2): Boolean {
        return isJoining
    }

    /**
     * Empties both lists in place, keeping the same list objects that outside holders may
     * reference.
     */
    fun clearRoomState() {
        roomTags.clear()
        roomIds.clear()
    }

    fun isLiveRoomFragmentExist(requireRoute: Route2): Boolean {
        return NavigationManager.isFragmentShowing(null, PublicLiveFragment::class.java)
    }

    /**
     * Asks the badge helper to reload the family create condition; the callback passed is empty,
     * so any badge update is the helper's own work.
     */
    fun refreshFamilyBadge(requireRoute: Route2) {
        FamilyBadgeHelper.requestCreateCondition { }
    }

    /**
     * Exact class match: a subclass of PublicLiveFragment on top gives false here, while
     * isInLivingPage's `is` check gives true.
     */
    fun isLiveRoomFragmentTop(requireRoute: Route2): Boolean {
        val fragment = NavigationManager.getCurrentFragment() ?: return false
        return fragment::class.java == PublicLiveFragment::class.java
    }

    /**
     * The join body has no room id and no token, so which room it joins is left to the server. On
     * success only the landing redirect runs; the returned room is not opened by this method, and
     * errors are not handled.
     */
    fun enterLiveRoom(requireRoute: Route2) {
        val liveParams = requireRoute.getTyped("live_params", LiveParamsBean::class.java)
        val joinBody = DranoLorRoomBody()
        joinBody.room_id = null
        joinBody.token = null
        joinBody.n_type = 0
        joinBody.come_from = liveParams?.come_from ?: ""
        NetworkManager.createService(DranoLorApi::class.java)
            .joinRoom(joinBody)
            .enqueueApi {
                onSuccess { _, _ ->
                    checkLandingRedirect(liveParams)
                }
            }
    }

    /**
     * Narrower than isLorsaFenOrFindCpActive. Mode 21 counts only with show_type 15, and modes
     * 24 and 27 and game play do not count.
     */
    fun isMatchingState(requireRoute: Route2): Boolean {
        val isFindCp = NavigationManager.isFragmentShowing(null, FindCpMatchingFragment::class.java) || (DranoLorState.currentRoom != null && DranoLorState.currentRoom?.mode == 100)
        val isLorsaFen = NavigationManager.isFragmentShowing(null, LorsaFenFragment::class.java) || (DranoLorState.currentRoom != null && DranoLorState.currentRoom?.mode == 21 && DranoLorState.currentRoom?.show_type == 15)
        return isFindCp || isLorsaFen
    }

    /**
     * False when there is no room, since the elvis turns the null into false.
     */
    fun isInGameRoom(requireRoute: Route2): Boolean {
        return DranoLorState.currentRoom?.isPlayingGame() ?: false
    }

    /**
     * Only acts while the float view is visible; otherwise the call does nothing.
     */
    fun destroyFloatView(requireRoute: Route2) {
        if (DranoLorFloatManager.isFloatViewVisible()) {
            DranoLorFloatManager.quitFloatRoom(false)
        }
    }

    /** "/limit/grab": no page of this version is a limited-time grab page, so the answer is no. */
    fun isInLimitGrabPage(requireRoute: Route2): Boolean = false

    /** "/show/become/new/star/or/star": the room's star-task component shows the new-star or the star task dialog. */
    fun tryShowBecomeStarOrNewStar(requireRoute: Route2) {
        NewStarTaskComponent.getInstance()?.get()?.tryShowTaskDialog()
    }

    /** "/tt_game/game_main": opens the TT game page for the route's game_id (without one, the page's own default game). */
    fun enterTTGame(requireRoute: Route2) {
        val fragment = TTGameMainFragment()
        // A missing or empty game_id leaves the fragment's gameId untouched.
        requireRoute.getString("game_id")?.takeIf { it.isNotEmpty() }?.let { fragment.gameId = it }
        NavigationManager.navigateTo(FragmentNavBuilder().setFragment(fragment))
    }

    fun isInLivingPage(requireRoute: Route2): Boolean {
        return NavigationManager.getCurrentFragment() is PublicLiveFragment
    }

    /**
     * Returns a slot that dispatches whether the user ended up off the mic. A user on a mic seat
     * leaves it through LiveRoomManager and the slot gets its success flag; a user who is not on a
     * mic, or has no room, gets true after 20 ms on the main thread, so the dispatch comes after
     * this method has returned the slot.
     */
    fun downMicOnMesh(requireRoute: Route2): CallbackSlot<Boolean> {
        val caller = requireRoute.getString("caller") ?: "unknown"
        val callbackSlot = CallbackSlot<Boolean>()
        val roomId = DranoLorState.currentRoom?.id
        val selfMember = DranoLorState.currentRoom?.getMemberById(AuthManager.userId)
        if (selfMember != null && selfMember.isInMic()) {
            LiveRoomManager().exitMic(roomId, null, "DranoLorModule#downMicOnMesh($caller)") { success, _ ->
                callbackSlot.dispatch(success)
            }
            return callbackSlot
        }
        ThreadUtils.runOnMainDelayed(20L, Runnable { callbackSlot.dispatch(true) })
        return callbackSlot
    }

    /**
     * Dispatches the status only when the request succeeds with a non-null value; errors, failures
     * and a null status leave the slot undispatched. With no room the request is sent with a null
     * id.
     */
    fun queryRoomStatus(requireRoute: Route2): CallbackSlot<Int> {
        val callbackSlot = CallbackSlot<Int>()
        val roomId = DranoLorState.currentRoom?.id
        NetworkManager.createService(RoomStatusApi::class.java)
            .getRoomStatus(roomId)
            .enqueueApi {
                onSuccess { _, status ->
                    status?.let { callbackSlot.dispatch(it) }
                }
            }
        return callbackSlot
    }

    /**
     * Without a running join or a started game: when a member id is given, the member's state
     * decides the way, opening /friend/live with that member as target when they are in a room and
     * creating the user's own room otherwise. A blank id goes straight to the own room; a failed
     * state request does nothing.
     */
    fun joinFriendOrSelfLiveRoom(requireRoute: Route2) {
        if (!isJoining && !DranoLorState.gameStarted) {
            val memberId = requireRoute.getString("member_id")
            if (!memberId.isNullOrBlank()) {
                NetworkManager.createService(DranoLorApi::class.java)
                    .getMemberSimInfo("intimate_room", listOf(memberId))
                    .enqueueApi {
                        onSuccess { _, info ->
                            if (info == null || !info.getAllowEnterIntimateRoom()) {
                                createSelfRoom()
                            } else {
                                Router.route("/friend/live").addParameter("live_params", LiveParamsBean().apply {
                                    target_id = memberId
                                    n_type = 1
                                    come_from = "intimate_room"
                                }).build()
                            }
                        }
                    }
            } else {
                createSelfRoom()
            }
        }
    }

    /**
     * The route's room_id must parse to a positive Int: "abc" or "-4" become 0 or less and show
     * the invalid-id toast, while "123" opens /friend/live for room 123 with enter_type
     * "open_gift_ramadan".
     */
    fun enterRoomOpenGiftPanel(requireRoute: Route2) {
        val roomId = requireRoute.getString("room_id")
        val id: Int = roomId?.toIntOrNull() ?: 0
        if (id <= 0) {
            ToastUtils.showTextToast(string(R.string.friend_live_room_id_invalid))
            return
        }
        val builder = Router.route("/friend/live")
        val liveParams = LiveParamsBean().apply {
            room_id = id
            n_type = 1
            enter_type = "open_gift_ramadan"
        }
        builder.addParameter("live_params", liveParams).build()
    }

    /**
     * Result codes of the slot: 4 means already on a mic, 2 means no room or no mic areas, 3 means
     * no free seat, and otherwise the server's mic state or 1 and 0. These early codes are
     * dispatched before the slot is returned.
     */
    fun joinMic(requireRoute: Route2): CallbackSlot<Int> {
        val callbackSlot = CallbackSlot<Int>()
        val room = DranoLorState.liveManager?.currentRoom
        val areas = room?.mic_areas
        if (room != null && areas != null) {
            if (room.getMemberById(AuthManager.userId)?.isInMic() == true) {
                callbackSlot.dispatch(4)
                return callbackSlot
            }
            // Seats are tried in ascending mic_num: the owner takes the first empty seat, everyone
            // else skips seat 1. Example: seat 1 empty, seat 2 taken, seat 3 empty gives seat 1 to
            // the owner and seat 3 to a guest.
            val isHost = room.getMemberById(AuthManager.userId)?.isOwner ?: false
            var micNum = -1
            for (info in areas.sortedWith(compareBy { it.mic_num })) {
                if (isHost) {
                    if (isNullish(info.uid)) {
                        micNum = info.mic_num ?: -1
                    }
                } else {
                    if (info.mic_num != 1 && isNullish(info.uid)) {
                        micNum = info.mic_num ?: -1
                    }
                }
                if (micNum != -1) {
                    break
                }
            }
            if (micNum != -1) {
                LiveRoomManager().callMic(room.id, micNum, "DranoLorModule#joinMic") { success, state ->
                    // The server answers with the mic state; without one, 1 = on mic, 0 = refused.
                    callbackSlot.dispatch(state as? Int ?: if (success) 1 else 0)
                }
            } else {
                callbackSlot.dispatch(3)
            }
            return callbackSlot
        }
        callbackSlot.dispatch(2)
        return callbackSlot
    }

    /**
     * Leaves the present room, giving the float room first place: a visible float view is quit,
     * otherwise the live data holder exits. With neither, the callback gets true and an
     * explanatory message at once.
     */
    private fun exitRoomIfNeeded(cb: (Boolean, String) -> Unit) {
        if (DranoLorFloatManager.isFloatViewVisible()) {
            DranoLorFloatManager.quitFloatRoom(false, cb)
        } else if (DranoLorState.dataHolder != null) {
            DranoLorState.dataHolder?.exitRoom(true, false, "EventEnterNewRoom") { isOutRoom, msg ->
                cb(isOutRoom == true, msg ?: "")
            }
        } else {
            cb(true, "floatView is not showing and DranoLorGlobalHolder.liveView == null")
        }
    }

    /**
     * Hands the join-with-mic check to GameEntryManager and dispatches whatever success flag it
     * reports.
     */
    fun joinMicOnMesh(requireRoute: Route2): CallbackSlot<Boolean> {
        val caller = requireRoute.getString("caller") ?: "unknown"
        val callbackSlot = CallbackSlot<Boolean>()
        GameEntryManager.joinGameWithMicCheck(caller) { success ->
            callbackSlot.dispatch(success)
        }
        return callbackSlot
    }

    /**
     * Leaves the present room the same way as the entry task does and ignores the result.
     */
    fun exitLiveRoom(requireRoute: Route2) {
        exitRoomIfNeeded { _, _ -> }
    }

    /**
     * Leaves the open or minimised room first as /friend/live does (enterDranoLorRoom), then joins.
     * Dispatches 0 on success and 1 on failure. If a join is running or a game has started, or
     * the room is already on screen, the slot is returned and never dispatched. This path neither
     * sets nor reads back isJoining around its own request.
     */
    fun joinPublicLive(requireRoute: Route2): CallbackSlot<Int> {
        val callbackSlot = CallbackSlot<Int>()
        enterDranoLorRoom(requireRoute) { liveParams, fromPage -> joinPublicLive(liveParams, fromPage, callbackSlot) }
        return callbackSlot
    }

    /**
     * Runs only without a running join or a started game, else the slot is never dispatched.
     * setNTypeForParams updates liveParams, which the success callback receives, while the request
     * body itself always sends n_type 0 and no token.
     */
    private fun joinPublicLive(liveParams: LiveParamsBean?, fromPage: String?, callbackSlot: CallbackSlot<Int>) {
        if (!isJoining && !DranoLorState.gameStarted) {
            checkLandingRedirect(liveParams)
            setNTypeForParams(liveParams)
            LogFacade.info(TAG, "joinPublicLive: come_from:${liveParams?.come_from}")
            val joinBody = DranoLorRoomBody()
            joinBody.room_id = liveParams?.room_id
            joinBody.token = null
            joinBody.n_type = 0
            joinBody.come_from = liveParams?.come_from ?: ""
            joinBody.ensure_join = liveParams?.ensure_join ?: false
            joinBody.password = liveParams?.password
            // The error branch opens the password dialog for 20030 to 20032 and the no-room dialog
            // for 20011, then reports the error; both error and failure track an unsuccessful api
            // event before dispatching 1.
            NetworkManager.createService(DranoLorApi::class.java)
                .joinRoom(joinBody)
                .enqueueApi {
                    // The room opens, or the error code opens the password or no-room dialog, as in realJoinRoom.
                    onSuccess { call, room ->
                        liveParams?.let { JoinRoomSuccessCallback(it, fromPage).invoke(call, room) }
                        callbackSlot.dispatch(0)
                    }
                    onError { call, error ->
                        when (error?.code) {
                            20030, 20031, 20032 -> showInputPwdDialog(liveParams)
                            20011 -> showPushNoRoomDialog(liveParams)
                        }
                        liveParams?.let { JoinRoomErrorCallback(it).invoke(call, error) }
                        trackApiEvent(liveParams?.room_id?.toString(), fromPage ?: "", false, null)
                        callbackSlot.dispatch(1)
                    }
                    onFailure { _, _ ->
                        trackApiEvent(liveParams?.room_id?.toString(), fromPage ?: "", false, null)
                        callbackSlot.dispatch(1)
                    }
                }
        }
    }

    /**
     * A missing request_type reads as 0, which showFindCpOrMatching leaves out of the page
     * arguments; a missing event source becomes "".
     */
    fun findCpMatch(requireRoute: Route2) {
        val requestType = requireRoute.getInt("request_type", 0)
        val eventSource = requireRoute.getString("event_source")
        showFindCpOrMatching(requestType, eventSource ?: "")
    }

    /**
     * Joins the target's room through realJoinRoom, with no from page, only when the target's
     * state shows a room; otherwise the no-room dialog opens. A failed state request does nothing.
     */
    fun openIntimateRoom(requireRoute: Route2) {
        if (!isJoining && !DranoLorState.gameStarted) {
            val liveParams = requireRoute.getTyped("live_params", LiveParamsBean::class.java)
            val api = NetworkManager.createService(DranoLorApi::class.java)
            api.getMemberSimInfo("intimate_room", listOf(liveParams?.target_id ?: ""))
                .enqueueApi {
                    onSuccess { _, info ->
                        if (info != null && info.getAllowEnterIntimateRoom()) {
                            realJoinRoom(liveParams, null)
                        } else {
                            showPushNoRoomDialog(liveParams)
                        }
                    }
                }
        }
    }

    /**
     * Tracks force_quit_room with the current room id first, then quits the float room if visible
     * and also exits through the data holder if there is one, so both exits can run in one call.
     */
    fun forceQuitRoom(requireRoute: Route2) {
        if (DranoLorState.currentRoom == null) {
            return
        }
        val event = BaseEvent("force_quit_room").put("room_id", DranoLorState.currentRoom?.id ?: "0")
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.track(event)
        if (DranoLorFloatManager.isFloatViewVisible()) {
            DranoLorFloatManager.quitFloatRoom(false)
        }
        if (DranoLorState.dataHolder != null) {
            DranoLorState.dataHolder?.exitRoom(true, false, "EventEnterNewRoom", null)
        }
    }

    fun logMessage(msg: String) {
    }

    fun getConfigInviteReward(requireRoute: Route2): Int? {
        return ConfigManager.activeConfigPref.get()?.family_red_packet_cfg?.inviteReward
    }

    /**
     * Without room_mode, only room_type "listenWithYou" is accepted and becomes mode 21; anything
     * else shows the invalid-mode toast. A ShowEvent(true) goes out before matching and
     * ShowEvent(false) when fetchMatchRoom answers, which it always does after at most ten pages.
     */
    fun enterLorsaFenRoom(requireRoute: Route2) {
        if (!isJoining && !DranoLorState.gameStarted) {
            var roomMode = requireRoute.getInt("room_mode", -1)
            val roomType = requireRoute.getString("room_type")
            val enterType = requireRoute.getString("enter_type")
            if (roomMode == -1) {
                if (roomType != "listenWithYou") {
                    ToastUtils.showTextToast(string(R.string.friend_live_room_mode_invalid))
                    return
                }
                roomMode = 21
            }
            EventBusHelper.postEvent(ShowEvent(true))
            fetchMatchRoom(roomMode, 1) { result ->
                EventBusHelper.postEvent(ShowEvent(false))
                Router.route("/friend/live").addParameter("live_params", LiveParamsBean().apply {
                    room_id = result.id
                    mode = roomMode
                    enter_type = enterType
                    come_from = result.come_from
                }).build()
            }
        }
    }

    /**
     * Only in mode 100 does the answer come from the live manager's mode; any other room, or no
     * room, gives 0.
     */
    fun getCpGameId(requireRoute: Route2): Int {
        return DranoLorState.currentRoom?.takeIf { it.mode == 100 }?.let { DranoLorState.liveManager?.mode } ?: 0
    }

    /**
     * The signal event is posted only while the full room screen is open; a minimised room or no
     * room posts nothing.
     */
    fun postSignal(requireRoute: Route2) {
        if (DranoLorState.currentRoom != null && !DranoLorFloatManager.isFloatViewVisible()) {
            EventBusHelper.postEvent(SignalEvent())
        }
    }

    /**
     * Gift id from the audio tryst config, 921 without it. The callback runs only for a non-null
     * gift on success; errors and failures never call it.
     */
    fun fetchRequestCpGift(callback: (Gift) -> Unit) {
        val api = NetworkManager.createService(DranoLorApi::class.java)
        val giftId = ConfigManager.activeConfigPref.get()?.audio_tryst_triadic_config?.request_cp_gift_id ?: 921
        api.getGiftInfo(giftId).enqueueApi {
            onSuccess { _, gift ->
                if (gift != null) {
                    callback(gift)
                }
            }
        }
    }

    /**
     * Handles an AI recommendation message by its action: 1 opens the recommend-to-room dialog, 2
     * the invite dialog; other actions and messages without a recommendation are ignored.
     */
    fun redirectToTargetRoom(msg: ZalvonorMsgBean) {
        val recommend = msg.aiRecommendMemberBean ?: return
        when (recommend.action) {
            1 -> {
                // Action 1 needs a current room, the user on a mic seat, and no ignore mark from
                // today: the stored value under member id plus KEY_IGNORE_DATE is read as a
                // timestamp for DateUtils.isToday.
                val currentRoom = DranoLorState.currentRoom ?: return
                if (currentRoom.getMicStateInfoByMemberId(AuthManager.userId) == null) {
                    logMessage("onAiRecommendMemberToRoom action1 !selfInMic , return")
                    return
                }
                val memberId = AuthManager.memberManager.memberInfo.member_id
                val isToday = DateUtils.isToday(StorageManager.getFallbackStorage().getLong(memberId + AiRecommendToRoomDialog.KEY_IGNORE_DATE))
                if (isToday) {
                    logMessage("onAiRecommendMemberToRoom action1 isToday, return")
                    return
                }
                NavigationManager.showDialog(AiRecommendToRoomDialog.newInstance(recommend, currentRoom.id), dialogShowConfig = IdleTimer())
            }

            2 -> {
                // Action 2 is dropped while an invite dialog is already showing, so repeated
                // messages do not stack dialogs.
                if (InviteToRoomDialog.isShowing()) {
                    logMessage("onAiRecommendMemberToRoom action2 is showing, return")
                    return
                }
                NavigationManager.showDialog(InviteToRoomDialog.newInstance(recommend))
            }

            else -> return
        }
    }

    /**
     * Null when there is no room or family_room_id is not numeric.
     */
    fun getCurrentRoomFamilyId(requireRoute: Route2): Int? {
        return DranoLorState.currentRoom?.family_room_id?.toIntOrNull()
    }

    fun notifyFloatRoomChanged(requireRoute: Route2) {
        FloatRoomNotifier.notifyChanged()
    }

    /**
     * Reads DranoLorState.currentRoom, while getCurrentRoomId2 reads the live manager's room; both
     * turn a non-numeric id into null.
     */
    fun getCurrentRoomId(requireRoute: Route2): Int? {
        return DranoLorState.currentRoom?.id?.toIntOrNull()
    }

    /**
     * Posts a PayloadHolder carrying the gift selection on the event bus, the same signal the
     * entry task posts when the requested room is already open.
     */
    fun openGiftPanel(requireRoute: Route2) {
        val giftId = requireRoute.getInt("gift_id")
        val giftSelectInfo = GiftSelectInfo(giftId)
        val holder = PayloadHolder()
        holder.payload = giftSelectInfo
        EventBusHelper.postEvent(holder)
    }

    fun getCurrentRoomId2(requireRoute: Route2): Int? {
        val roomId = DranoLorState.liveManager?.currentRoom?.id
        return roomId?.toIntOrNull()
    }

    /**
     * Posts a conversation event of type 0 with needSync set for the given conversation id.
     */
    fun openHalfScreenChat(requireRoute: Route2) {
        val currentConversationId = requireRoute.getString("conversation_id")
        EventBusHelper.postEvent(ConversationEvent(0, currentConversationId, needSync = true))
    }

    fun getCurrentRoomInfo(requireRoute: Route2): DranoLorRoom? {
        return DranoLorState.liveManager?.currentRoom
    }

    /**
     * Starts the coroutine in GlobalScope, so it is not tied to any screen and runs even if the
     * room page closes.
     */
    fun openRoomLevelNewUserTaskDlg(requireRoute: Route2) {
        GlobalScope.launchSafe {
            openRoomLevelNewUserTaskDlgCoroutine()
        }
    }

    fun getCurrentRoomMode(requireRoute: Route2): Int? {
        return DranoLorState.currentRoom?.mode
    }

    /**
     * Only the room owner gets the room level page: the URL comes from config, with a fixed test
     * or production fallback when empty, and room_id and show_type are appended. Example: room
     * "88" with show_type 2 appends "?room_id=88&show_type=2". Returns false without opening
     * anything for other users.
     */
    fun openRoomLevelPager(requireRoute: Route2): Boolean {
        if (DranoLorState.currentRoom?.getRoomOwner()?.id == AuthManager.userId) {
            var roomLevelPageUrl = ConfigManager.activeConfigPref.get()?.h5_common_cfg?.roomLevelPageUrl
            if (isNullish(roomLevelPageUrl)) {
                roomLevelPageUrl = if (AppState.isTestEnv()) {
                    "https://h5-test.voiceroom.example/webview/page/social/view/activity/talent_auth/room_task/index.html"
                } else {
                    "https://h5.voiceroom.example/webview/page/social/view/activity/talent_auth/room_task/index.html"
                }
            }
            val roomId = DranoLorState.currentRoom?.id
            val url = roomLevelPageUrl + "?room_id=" + roomId + "&show_type=" + DranoLorState.currentRoom?.show_type
            Router.route("/webview_dialog").addParameter("url", url).build()
            return true
        }
        return false
    }

    fun getCurrentRoomName(requireRoute: Route2): String {
        return DranoLorState.currentRoom?.title_theme ?: ""
    }

    /**
     * Joins only with a non-null, non-zero room_id; a null params object makes room_id null and
     * takes the error report at the end. Young-mode members get a toast instead, with isJoining
     * cleared.
     */
    private fun realJoinRoom(liveParams: LiveParamsBean?, fromPage: String?) {
        if (liveParams?.room_id != 0 && liveParams?.room_id != null) {
            if (AuthManager.memberManager.memberInfo.is_young == true) {
                isJoining = false
                ToastUtils.showTextToast(string(R.string.friend_live_young_mode_limit))
                return
            }
            // The landing redirect and body are prepared before the join guard, so a call made
            // while another join runs still clears needRedirectLandingPage but sends no request.
            checkLandingRedirect(liveParams)
            val joinBody = DranoLorRoomBody()
            joinBody.room_id = liveParams?.room_id
            joinBody.token = liveParams?.token
            joinBody.n_type = liveParams?.n_type
            joinBody.room_type = liveParams?.room_type
            joinBody.password = liveParams?.password
            joinBody.come_from = liveParams?.come_from
            joinBody.mode = liveParams?.mode
            joinBody.ensure_join = liveParams?.ensure_join ?: false
            joinBody.recommend_id = liveParams.recommendId
            // The guard is set here and the start time recorded, so the time tracker measures from
            // this request.
            if (!isJoining && !DranoLorState.gameStarted) {
                isJoining = true
                LiveRoomTimeTracker.setTimestamps(SystemClock.elapsedRealtime())
                LorsaFenManager.log(TAG + " realJoinRoom:" + liveParams.room_id)
                NetworkManager.createService(DranoLorApi::class.java)
                    .joinRoom(joinBody)
                    .enqueueApi {
                        // The JoinRoom* callbacks open the room screen (or report the failure)
                        // and clear isJoining on every outcome.
                        onSuccess { call, room ->
                            comeFrom = liveParams.come_from
                            trackApiEvent(liveParams.room_id?.toString(), "join_room", true, null)
                            JoinRoomSuccessCallback(liveParams, fromPage).invoke(call, room)
                        }
                        // Errors track the failure with the server code, then open the password
                        // dialog for 20030 to 20032 or the no-room dialog for 20011 before the
                        // error callback runs.
                        onError { call, error ->
                            trackApiEvent(liveParams.room_id?.toString(), "join_room", false, null, error?.code ?: 0)
                            when (error?.code) {
                                20030, 20031, 20032 -> showInputPwdDialog(liveParams)
                                20011 -> showPushNoRoomDialog(liveParams)
                            }
                            JoinRoomErrorCallback(liveParams).invoke(call, error)
                        }
                        onFailure { call, t ->
                            JoinRoomFailureHandler(liveParams).invoke(call, t)
                        }
                    }
            }
            return
        }
        // Reached for a missing or zero room id: the error report names the come_from, or
        // enter_type when come_from is null, and the join guard is cleared.
        TrackingReporter.reportEnterError(liveParams?.room_id?.toString(), liveParams?.come_from ?: liveParams?.enter_type)
        isJoining = false
    }

    /**
     * A missing level is read with Route2's default; getFamilyLevelRes2 passes 0 as the default
     * explicitly.
     */
    fun getFamilyLevelRes(requireRoute: Route2): Int {
        val level = requireRoute.getInt("level")
        return FamilyBadgeHelper.getLevelImageRes(level)
    }

    /**
     * A game room is exited without asking; otherwise only the game is asked to close through a
     * dialog event.
     */
    fun requestCloseLiveRoomGame(requireRoute: Route2) {
        val currentRoom = DranoLorState.currentRoom
        if (currentRoom != null && currentRoom.isGameRoom()) {
            EventBusHelper.postEvent(DialogEvent("exit_room_no_ask", "MlH5GameClose"))
        } else {
            EventBusHelper.postEvent(DialogEvent("request_close_game"))
        }
    }

    fun getFamilyLevelRes2(requireRoute: Route2): Int {
        val level = requireRoute.getInt("level", 0)
        return FamilyBadgeHelper.getLevelImageRes(level)
    }

    /**
     * Loads the first playmate page and posts the page object itself on the event bus; errors post
     * nothing.
     */
    fun requestPlaymates(requireRoute: Route2) {
        NetworkManager.createService(DranoLorApi::class.java)
            .getPlaymatesByPage(1)
            .enqueueApi {
                onSuccess { _, playmatePage ->
                    playmatePage?.let { EventBusHelper.postEvent(it) }
                }
            }
    }

    fun getFamilyRole(requireRoute: Route2): String? {
        val role = requireRoute.getInt("role", 0)
        return FamilyBadgeHelper.getRoleName(role)
    }

    /**
     * RxJava chain: the relation request runs on the io scheduler and RalrirelFriendObserver
     * receives the answer on the main thread.
     */
    fun updateRelation(requireRoute: Route2) {
        NetworkManager.createService(DranoLorApi::class.java)
            .requestRalrirelFriends(AuthManager.userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RalrirelFriendObserver())
    }

    fun getSpeedScale(requireRoute: Route2): Float? {
        return DranoLorState.speedScale
    }

    /**
     * Sends one gift to every target in a single request and dispatches true on success and false
     * on error or failure. Without a gift or with no targets, no request is sent and the slot is
     * never dispatched.
     */
    fun sendGift(requireRoute: Route2): CallbackSlot<Boolean> {
        val gift = requireRoute.getTyped("gift", Gift::class.java)
        val type = object : TypeToken<ArrayList<String>>() {}.type
        val memberIds = requireRoute.getGeneric("targets", type) as ArrayList<String>?
        val fromScene = requireRoute.getString("come_from") ?: ""
        val callbackSlot = CallbackSlot<Boolean>()
        if (memberIds != null && memberIds.size > 0) {
            // cost_type 1 pays as "piglet", any other value or no gift as "rose".
            val costType = if (gift != null && gift.cost_type == 1) "piglet" else "rose"
            val mode = DranoLorState.currentRoom?.mode
            // Modes 24, 25, 26 and 50, which getRoomScene maps to their own scenes, fall to
            // AudioRoom here along with unknown modes.
            val scene = when (mode) {
                27 -> RoomScene.Mic3Num
                20 -> RoomScene.AudioRoom
                21 -> RoomScene.AudioTrystDouble
                100 -> RoomScene.ActivityTryst2CP
                501 -> RoomScene.HFRelationRoom
                22 -> RoomScene.AudioMakeFriends9
                28 -> RoomScene.Mic10Num
                30 -> RoomScene.Mic20Num
                else -> RoomScene.AudioRoom
            }
            val roomId = DranoLorState.currentRoom?.id
            val api = NetworkManager.createService(DranoLorApi::class.java)
            if (gift != null) {
                val sceneValue = scene.value
                val giftModeValue = GiftMode.CLASSIC_BLIND_BOX.value
                // Each call sends a fresh random UUID, a count of 1 and the classic blind-box gift
                // mode.
                api.sendGiftsMulti(gift.id, 1, PartyApp.CYDANIX.value, sceneValue, roomId, giftModeValue, "", costType, UUID.randomUUID().toString(), fromScene, memberIds)
                    .enqueueApi {
                        onSuccess { _, _ ->
                            callbackSlot.dispatch(true)
                        }
                        onError { _, _ ->
                            callbackSlot.dispatch(false)
                        }
                        onFailure { _, _ ->
                            callbackSlot.dispatch(false)
                        }
                    }
            }
        }
        return callbackSlot
    }

    /**
     * Pages through recommended rooms, one request at a time, until a page's first room has a
     * non-zero id. Errors, failures and empty pages all move on to the next page; after page 10
     * the callback gets an empty result carrying only comeFrom. Example: pages 1 to 10 all empty
     * lead to an eleventh call that answers with no id.
     */
    private fun fetchMatchRoom(mode: Int, page: Int, callback: (MatchResultBean) -> Unit) {
        if (page > 10) {
            val bean = MatchResultBean()
            bean.come_from = comeFrom
            callback(bean)
            return
        }
        NetworkManager.createService(DranoLorApi::class.java)
            .getMultiRecommendRooms(mode, page)
            .enqueueApi {
                // The page answers with a list of rooms; its first room is the match.
                onSuccess { _, wrapper ->
                    val result = wrapper?.rooms?.firstOrNull()
                    if (result == null || (result.id ?: 0) == 0) {
                        fetchMatchRoom(mode, page + 1, callback)
                    } else {
                        result.come_from = wrapper.come_from
                        callback(result)
                    }
                }
                onError { _, _ ->
                    fetchMatchRoom(mode, page + 1, callback)
                }
                onFailure { _, _ ->
                    fetchMatchRoom(mode, page + 1, callback)
                }
            }
    }

    /**
     * Tracks nothing when no analytics plugin is found; the error code defaults to 0 when the
     * caller gives none.
     */
    fun trackApiEvent(roomId: String?, contentType: String, success: Boolean, error: String?, code: Int = 0) {
        val analytics = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        if (analytics != null) {
            val event = BaseEvent("app_event_live")
            event.put("event_type", "api")
            event.put("content_type", contentType)
            event.put("room_id", roomId)
            event.put("success", success)
            event.put("error", error)
            event.put("error_code", code)
            analytics.track(event)
        }
    }

    /**
     * Only for mode 1000: the occupied seat with the lowest mic_num is the head, and the user gets
     * 2 when that seat is theirs and 0 otherwise. Any other mode, or no room, gives -1. Example:
     * seats 2 and 4 taken, the user on seat 2, gives 2.
     */
    fun getMeshGameRoleOnSystemRoom(requireRoute: Route2): Int {
        val room = DranoLorState.currentRoom
        if (room != null && room.mode == 1000) {
            val mics = DranoLorState.currentRoom?.mic_areas
            val head = mics?.sortedWith(compareBy { it.mic_num })?.filter { !isNullish(it.uid) }?.firstOrNull()
            return if (head?.uid == AuthManager.userId) 2 else 0
        }
        return -1
    }

    /**
     * Prefers the game room id from sud_info and falls back to the room's own id; either turns 0
     * when not numeric.
     */
    fun getMeshGameRoomId(requireRoute: Route2): Int {
        val sudRoomId = DranoLorState.currentRoom?.ext?.sud_info?.room_id
        return if (!isNullish(sudRoomId)) {
            DranoLorState.currentRoom?.ext?.sud_info?.room_id?.toIntOrNull() ?: 0
        } else {
            DranoLorState.currentRoom?.id?.toIntOrNull() ?: 0
        }
    }

    fun trackFamilyCreate(success: Boolean) {
        val event = BaseEvent("alrivio_mutual_click")
        event.put("title", "family_list")
        event.put("element_content", "create_family")
        event.put("mutual_click_is_success", success)
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.track(event)
    }

    fun getMinimize(requireRoute: Route2): Boolean {
        return DranoLorFloatManager.isFloatViewVisible()
    }

    /**
     * The title and element keys carry a literal leading dollar sign (escaped in the Kotlin
     * string); the object and attachment ids are put only when present.
     */
    private fun trackMutualClick(title: String, element: String, objectId: String?, attachmentId: Int?, success: Boolean) {
        val analytics = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        if (analytics != null) {
            val event = BaseEvent("mutual_click_template")
            event.put("\$title", title)
            event.put("\$element_content", element)
            event.put("mutual_click_is_success", success)
            if (!isNullish(objectId)) {
                event.put("mutual_object_id", objectId)
            }
            if (attachmentId != null) {
                event.put("attachment_id", attachmentId)
            }
            analytics.track(event)
        }
    }

    /**
     * Maps a push scene to its content key; null and unknown scenes map to "".
     */
    fun getPushContent(scene: String?): String {
        return when (scene) {
            "invite_join" -> "friend_room_invite"
            "online" -> "friend_online"
            "poke_a_stamp" -> "friend_nudge"
            "reply_join" -> "friend_enter_room"
            "room_create" -> "friend_creat_room"
            "caller_show" -> "friend_invite"
            "friends_mic" -> "friend_link_mic"
            else -> ""
        }
    }

    /**
     * Room types 20001 and 30001 always get n_type 1. Other rooms with a scene get 1 for
     * "invite_join" and 2 for any other scene, and without a scene n_type stays as it was. A null
     * params object reaches the first branch and returns unchanged.
     */
    fun setNTypeForParams(liveParams: LiveParamsBean?) {
        if (liveParams?.room_type != 20001 && liveParams?.room_type != 30001) {
            if (!isNullish(liveParams?.scene) && liveParams != null) {
                liveParams.n_type = if (liveParams.scene != "invite_join") 2 else 1
            }
            return
        }
        liveParams?.n_type = 1
    }

    fun getRoomFamilyId(requireRoute: Route2): String {
        return DranoLorState.currentRoom?.family_room_id ?: ""
    }

    /**
     * Uses the gift from the route when given, otherwise fetches the configured CP request gift
     * first; if that fetch fails, no dialog opens and the slot is never dispatched.
     */
    fun showBindCpDialog(requireRoute: Route2): CallbackSlot<Boolean> {
        val callbackSlot = CallbackSlot<Boolean>()
        val member = requireRoute.getValue("target_member") as? Member
        val gift = requireRoute.getValue("gift_info") as? Gift
        val isFree = requireRoute.getBoolean("is_free")
        if (gift != null) {
            NavigationManager.showDialog(PublicLiveAddCpDialog.create(member, gift, isFree, false) { success ->
                callbackSlot.dispatch(success)
            })
        } else {
            fetchRequestCpGift { requestGift ->
                NavigationManager.showDialog(PublicLiveAddCpDialog.create(member, requestGift, isFree, false) { success ->
                    callbackSlot.dispatch(success)
                })
            }
        }
        return callbackSlot
    }

    /**
     * A missing level counts as level 1.
     */
    fun getRoomLevelIconRes(requireRoute: Route2): Int {
        val level = requireRoute.getInt("level", 1)
        return FamilyBadgeHelper.getRoomLevelIcon(level)
    }

    fun showBindPlaymateDialog(requireRoute: Route2): CallbackSlot<Boolean> {
        val callbackSlot = CallbackSlot<Boolean>()
        val targetMember = requireRoute.getValue("target_member") as? Member
        val fromScene = requireRoute.getValue("from") as? String
        val dialog = PublicLiveAddPlaymateDialog.newInstance(targetMember, fromScene) { success ->
            callbackSlot.dispatch(success)
        }
        // The dialog is queued with priority 10 and an expiry of 3,600,000 ms, one hour.
        val config = IdleTimer().apply {
            setPriority(10)
            setExpireMillis(3600000L)
        }
        NavigationManager.showDialog(dialog, dialogShowConfig = config)
        return callbackSlot
    }

    /**
     * Snapshot of the current room for a web page. With no room the counts are 0, the flags false
     * and the ids null; user_id and member_id are those of the room's leader, and room_role is the
     * user's role or 0.
     */
    fun getRoomMemberCount(requireRoute: Route2): WebRoomData {
        val room = DranoLorState.currentRoom
        val webData = WebRoomData()
        webData.room_id = room?.id
        webData.mode = room?.mode
        webData.member_count = room?.member_list?.size ?: 0
        webData.is_playing_game = room != null && room.isPlayingGame()
        webData.is_followed = room?.is_followed() ?: false
        webData.is_owner = DranoLorState.currentRoom?.checkIsOwner(AuthManager.userId) == true
        webData.user_id = room?.ext?.leader?.id
        webData.member_id = room?.ext?.leader?.member_id
        val member = DranoLorState.currentRoom?.getMemberById(AuthManager.userId)
        webData.room_role = member?.role ?: 0
        return webData
    }

    fun showBindRelationDialog(requireRoute: Route2): CallbackSlot<Boolean> {
        val callbackSlot = CallbackSlot<Boolean>()
        val targetId = requireRoute.getString("target_id")
        NavigationManager.showDialog(ChoiceBindRelationDialog.newInstance(targetId, null, null) { success ->
            callbackSlot.dispatch(success)
        })
        return callbackSlot
    }

    /**
     * Same checks and seat search as joinMic, without taking a seat: 2 means no room or areas, 4
     * already on mic, 3 no free seat and 1 a free seat exists.
     */
    fun getRoomMicState(requireRoute: Route2): Int {
        val room = DranoLorState.liveManager?.currentRoom
        val areas = room?.mic_areas
        if (room == null || areas == null) return 2
        if (room.getMemberById(AuthManager.userId)?.isInMic() == true) {
            return 4
        }
        val isHost = room.getMemberById(AuthManager.userId)?.isOwner ?: false
        var micNum = -1
        for (info in areas.sortedWith(compareBy { it.mic_num })) {
            if (isHost) {
                if (isNullish(info.uid)) {
                    micNum = info.mic_num ?: -1
                }
            } else {
                if (info.mic_num != 1 && isNullish(info.uid)) {
                    micNum = info.mic_num ?: -1
                }
            }
            if (micNum != -1) {
                break
            }
        }
        return if (micNum == -1) 3 else 1
    }

    fun showInputPwdOrQqmDialog(requireRoute: Route2) {
        showInputPwdDialog(requireRoute.getTyped("live_params", LiveParamsBean::class.java))
    }

    /**
     * Returns the owner's id only when the owner is also found in the member list; otherwise null.
     */
    fun getRoomOwnerId(requireRoute: Route2): String? {
        val ownerId = DranoLorState.currentRoom?.getRoomOwner()?.id
        return DranoLorState.currentRoom?.getMemberById(ownerId)?.id
    }

    /**
     * The nickname is colored from index 13 to 13 plus its length, with flag 33
     * (Spanned.SPAN_EXCLUSIVE_EXCLUSIVE). The left button does nothing and the right button runs
     * the callback. Without a fragment manager no dialog opens and the callback never runs, so the
     * waiting join never happens.
     */
    private fun showInviteDialog(inviteNickname: String?, callback: () -> Unit) {
        val content = if (isNullish(inviteNickname)) string(R.string.friend_live_invite_content) else formatString(R.string.friend_live_invite_content_with_name, inviteNickname)
        val spannableString = SpannableString(content)
        if (!isNullish(inviteNickname)) {
            spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#0091FF")), 13, (inviteNickname?.length ?: 0) + 13, 33)
        }
        val isPublicLive = NavigationManager.getCurrentFragment() is PublicLiveFragment
        NavigationManager.getFragmentManager()?.let {
            DranoLorRoomCommonDialog.newInstance().setContent(string(R.string.friend_live_invite_title)).setSpannableStringContent(spannableString).setLeftText(string(R.string.friend_live_invite_refuse)).setRightText(string(R.string.friend_live_invite_accept)).setLeftListener { }.setRightListener { callback() }.show(it, "DranoLorRoomCommonDialog")
        }
    }

    /**
     * Returns the scene's value; unknown modes and no room give the AudioRoom value.
     */
    fun getRoomScene(requireRoute: Route2): String {
        val mode = DranoLorState.currentRoom?.mode
        return when (mode) {
            20 -> RoomScene.AudioRoom
            21 -> RoomScene.AudioTrystDouble
            24 -> RoomScene.AudioTrystTriadic
            27 -> RoomScene.Mic3Num
            100 -> RoomScene.ActivityTryst2CP
            501 -> RoomScene.HFRelationRoom
            22 -> RoomScene.AudioMakeFriends9
            28 -> RoomScene.Mic10Num
            30 -> RoomScene.Mic20Num
            25 -> RoomScene.LeagueHall
            26 -> RoomScene.LeagueHallMeet
            50 -> RoomScene.CPSweetHouse
            else -> RoomScene.AudioRoom
        }.value
    }

    /**
     * Shown on the top fragment's child fragment manager; with no top fragment nothing opens and
     * the callback, which the entry task uses to leave and join, never runs.
     */
    internal fun showLeaveRoomDialog(callback: () -> Unit) {
        val isPublicLive = NavigationManager.getCurrentFragment() is PublicLiveFragment
        NavigationManager.getCurrentFragment()?.childFragmentManager?.let { fm ->
            DranoLorRoomCommonDialog.newInstance().setContent(string(R.string.friend_live_leave_room_content))
                .setLeftText(string(R.string.friend_live_leave_room_cancel))
                .setRightText(string(R.string.friend_live_leave_room_confirm))
                .setLeftListener { }
                .setRightListener { callback() }
                .show(fm, "DranoLorRoomCommonDialog")
        }
    }

    private fun showPushNoRoomDialog(liveParams: LiveParamsBean?) {
        NavigationManager.getCurrentFragment()?.childFragmentManager?.let { fm ->
            PublicLivePushNoRoomDialog.newInstance(liveParams).show(fm, "PublicLivePushNoRoomDialog")
        }
    }

    private fun showInputPwdDialog(liveParams: LiveParamsBean?) {
        NavigationManager.getCurrentFragment()?.childFragmentManager?.let { fm ->
            PublicLiveInputPwdOrQmDialog.newInstance(liveParams?.room_id, liveParams).show(fm, "PublicLiveInputPwdOrQmDialog")
        }
    }

    /**
     * Event bus subscriber: type 3 quits a showing float room with false, type 4 with true; other
     * types and a hidden float room are ignored.
     */
    @Subscribe
    fun receiveFloatLifecycleEvent(event: FloatLifecycleEvent) {
        LogFacade.info(TAG, "receiveMaskFloatLifecycleEvent :: setType = " + event.type)
        when (event.type) {
            3 -> {
                if (DranoLorFloatManager.isFloatViewShowing()) {
                    DranoLorFloatManager.quitFloatRoom(false)
                }
            }
            4 -> {
                if (DranoLorFloatManager.isFloatViewShowing()) {
                    DranoLorFloatManager.quitFloatRoom(true)
                }
            }
        }
    }

    /**
     * The current tab's mode picks the filter name; no tab data or an unknown mode gives "all".
     */
    fun getTabFilter(): String {
        val tabItem = Router.route("/echo/get/current/tab/fragment/data").build() as? RoomTabItem
        return when (tabItem?.mode) {
            0 -> "all"
            22 -> "family"
            25 -> "party"
            28 -> "followed"
            else -> "all"
        }
    }

    /**
     * Opens the room the member is in, found in the first state entry; when the state holds no
     * room id nothing happens, as it does on error.
     */
    fun openMemberRoom(requireRoute: Route2) {
        val id = requireRoute.getString("id", "")
        val avatar = requireRoute.getString("avatar", "")
        NetworkManager.createService(DranoLorApi::class.java)
            .getMemberSimInfo(null, listOf(id ?: ""))
            .enqueueApi {
                onSuccess { _, states ->
                    // The member's state carries the room they are in, if any.
                    val roomId = states?.firstOrNull()?.room?.room_id
                    if (roomId != null) {
                        Router.route("/friend/live").addParameter("live_params", LiveParamsBean().apply {
                            room_id = roomId
                            n_type = 1
                        }).build()
                    }
                }
            }
    }

    fun showVipPreviewDialog(requireRoute: Route2) {
        val giftId = requireRoute.getInt("gift_id", 0)
        val url = requireRoute.getString("default_url") ?: ""
        val vipPreviewDialog = VipPreviewDialog.newInstance(giftId, url)
        NavigationManager.showDialog(vipPreviewDialog)
    }

    /**
     * Asks the server to switch the room to the given mode and runs the callback on success, error
     * or failure alike; without a room id or mode the callback runs at once.
     */
    internal fun fetchMatchStatus(roomId: Int?, mode: Int?, callback: () -> Unit) {
        if (roomId != null && mode != null) {
            NetworkManager.createService(DranoLorApi::class.java)
                .changeRoomMode(roomId.toString(), mode)
                .enqueueApi {
                    onSuccess { _, _ -> callback() }
                    onError { _, _ -> callback() }
                    onFailure { _, _ -> callback() }
                }
            return
        }
        callback()
    }

    fun showFindCpOrMatching(requestType: Int, source: String) {
        // With a floating room visible, the dialog asks first; its confirm quits the float room
        // and opens the matching page.
        if (DranoLorState.currentRoom != null && DranoLorFloatManager.isFloatViewVisible()) {
            NavigationManager.showDialog(buildDialog(FindCpDialog(requestType, source)))
        } else {
            val fragment = FindCpMatchingFragment()
            val bundle = Bundle()
            // A request_type of 0 is left out of the arguments, so the page sees no value rather
            // than 0.
            if (requestType != 0) {
                bundle.putInt("request_type", requestType)
            }
            bundle.putString("event_source", source)
            fragment.arguments = bundle
            NavigationManager.navigate(fragment)
        }
    }

    /**
     * A cgy of 0 or less answers false without a request unless not_check_cgy is set; otherwise a
     * successful condition request answers true whatever its body says, and errors or failures
     * answer false.
     */
    fun checkCanCreateRoom(requireRoute: Route2): CallbackSlot<Boolean> {
        val notCheckCgy = requireRoute.getBoolean("not_check_cgy", false)
        val callbackSlot = CallbackSlot<Boolean>()
        if (!notCheckCgy && AuthManager.memberManager.memberInfo.cgy <= 0) {
            callbackSlot.dispatch(false)
            return callbackSlot
        }
        NetworkManager.createService(DranoLorApi::class.java)
            .checkCreateRoomCondition()
            .enqueueApi {
                onSuccess { _, _ ->
                    callbackSlot.dispatch(true)
                }
                onError { _, _ ->
                    callbackSlot.dispatch(false)
                }
                onFailure { _, _ ->
                    callbackSlot.dispatch(false)
                }
            }
        return callbackSlot
    }

    /**
     * A user who already has a party room goes into it. Without one, all conditions passing (or no
     * condition list at all) opens the create page, and any failed condition opens the unreached
     * dialog. Example: conditions [pass, fail] open the dialog; an empty list counts as all
     * passed.
     */
    fun handleCreateCondition(condition: CreateRoomConditionBean?) {
        val roomId = condition?.partyRoom?.roomId ?: 0
        if (roomId != 0) {
            val builder = Router.route("/friend/live")
            val liveParams = LiveParamsBean().apply {
                room_id = roomId
                n_type = 1
                come_from = "self_room"
            }
            builder.addParameter("live_params", liveParams).build()
        } else {
            val allPass = condition?.partyRoom?.condition?.all { it.pass } ?: true
            if (allPass) {
                Router.route("/family/create/self/room").build()
            } else {
                val dialog = FamilyCreateConditionUnReachDialog()
                dialog.bindData(condition)
                NavigationManager.showDialog(dialog)
            }
        }
    }

    /**
     * Opens the create page for the user's own room with room type 20001 and n_type 1.
     */
    private fun createSelfRoom() {
        val builder = Router.route("/live/create")
        val liveParams = LiveParamsBean().apply {
            n_type = 1
            room_type = 20001
            enter_type = "gotoSelfRoom"
        }
        builder.addParameter("live_params", liveParams).build()
    }

    /**
     * Route /apply/join/family: applies to join the family of the current room (a family room
     * applies with its own id, other rooms with their linked family_room_id, as the room
     * presenter does). The slot gets the server's apply state, or -1 when the request fails.
     */
    fun applyJoinFamily(requireRoute: Route2): CallbackSlot<Int> {
        val callbackSlot = CallbackSlot<Int>()
        val room = DranoLorState.currentRoom
        val familyId = if (room?.isFamilyRoom() == true) room.id else room?.family_room_id
        FamilyApi.getService().getFamilyInfo(familyId) { success, data ->
            val state = (data as? FamilyApplyResultBean)?.state
            callbackSlot.dispatch(if (success) state ?: 0 else -1)
        }
        return callbackSlot
    }

    /**
     * The family id must parse as an Int, and the parse runs inside runCatching: a numeric id
     * posts MessageEvent(4, 0), a non-numeric one throws inside the block and posts nothing. A
     * blank id opens the recommended rooms instead.
     */
    fun joinFamily(requireRoute: Route2) {
        val familyId = requireRoute.getString("family_id")
        if (!familyId.isNullOrBlank()) {
            runCatching {
                familyId?.let {
                    it.toInt()
                    EventBusHelper.postEvent(MessageEvent(4, 0))
                }
            }
        } else {
            Router.route("/jump/recommend/room").build()
        }
    }

    /**
     * Drops calls while a condition check is running; CreateRoomRequest receives the answer.
     */
    fun createPublicLive(requireRoute: Route2) {
        if (isCreateConditionLoading) {
            return
        }
        isCreateConditionLoading = true
        NetworkManager.createService(DranoLorApi::class.java)
            .checkCreateRoomCondition()
            .enqueueApi(callback = CreateRoomRequest)
    }

    fun tryShowCreateFamily(requireRoute: Route2) {
        NavigationManager.showDialog(FamilyCreateConditionDialog())
    }

    /**
     * Three gates in order: a check already running, the tip already shown once (stored flag), and
     * the ten second throttle. Only then is the time stored and the check sent, with
     * JoinRoomRequest handling the answer.
     */
    fun checkCanCreateRoomShowTip(requireRoute: Route2) {
        if (isJoinConditionLoading) return
        if (StorageManager.getDefaultStorage().getBoolean("has_show_create_room_tip_dialog", false)) return
        if (System.currentTimeMillis() - lastCreateRoomTipTime <= 10_000L) return
        lastCreateRoomTipTime = System.currentTimeMillis()
        isJoinConditionLoading = true
        NetworkManager.createService(DranoLorApi::class.java)
            .checkCreateRoomCondition()
            .enqueueApi(callback = JoinRoomRequest)
    }

    /**
     * A null override counts as false.
     */
    fun isCoinMerchantRoom(requireRoute: Route2): Boolean {
        return DranoLorState.flagOverride == true
    }

    /**
     * Seat -1 is passed, leaving the seat to LiveRoomManager. With no room, no request is made and
     * the slot is never dispatched.
     */
    fun upMic(requireRoute: Route2): CallbackSlot<Int> {
        val caller = requireRoute.getString("caller") ?: "unknown"
        val callbackSlot = CallbackSlot<Int>()
        val room = DranoLorState.liveManager?.currentRoom
        if (room != null) {
            LiveRoomManager().callMic(room.id, -1, "DranoLorModule#upMic($caller)") { success, state ->
                // The server answers with the mic state; without one, 1 = on mic, 0 = refused.
                callbackSlot.dispatch(state as? Int ?: if (success) 1 else 0)
            }
        }
        return callbackSlot
    }

    /**
     * Acts only for a user without a party room. All conditions passing opens the
     * permission-granted dialog; otherwise, unless the reach-one tip was already shown, the reach
     * dialog opens when a reward can be received, the my-room guide was shown and exactly one
     * condition passed. Example: [pass, fail, fail] gives 1 of 3, so the dialog can open.
     */
    fun handleJoinCondition(condition: CreateRoomConditionBean?) {
        val roomId = condition?.partyRoom?.roomId ?: 0
        if (roomId == 0) {
            val allPass = condition?.partyRoom?.condition?.all { it.pass } ?: true
            if (allPass) {
                NavigationManager.showDialog(FamilyRoomPermissionGrantedDialog.newInstance(), dialogShowConfig = IdleTimer())
            } else if (!StorageManager.getDefaultStorage().getBoolean("has_show_create_room_reach_one_tip_dialog", false)) {
                val canReceive = condition?.partyRoom?.can_receive == true
                val passCount = condition?.partyRoom?.condition?.filter { it.pass }?.size ?: 0
                val totalCount = condition?.partyRoom?.condition?.size ?: 0
                // Exactly one condition reached and more remain.
                val reachOne = passCount == 1 && passCount < totalCount
                val guideShown = StorageManager.getDefaultStorage().getBoolean("guide_ll_my_room_shown", false)
                if (canReceive && reachOne && guideShown) {
                    val dialog = FamilyCreateConditionReachDialog()
                    dialog.bindData(condition)
                    NavigationManager.showDialog(dialog)
                }
            }
        }
    }

    /**
     * Only mode 100 counts; a game played in any other mode does not.
     */
    fun isPlayingSudGame(requireRoute: Route2): Boolean {
        if (DranoLorState.currentRoom != null) {
            if (DranoLorState.currentRoom?.mode == 100) {
                return true
            }
        }
        return false
    }

    /**
     * Matches on member_id rather than id, and a missing route value is looked up as "".
     */
    fun isInMic(requireRoute: Route2): Boolean {
        val id = requireRoute.getString("member_id") ?: ""
        return DranoLorState.currentRoom?.member_list?.find { it.member_id == id }?.isInMic() == true
    }

    /**
     * Without a room the answer is false, otherwise the room's own game check decides.
     */
    fun isInGmRoom(requireRoute: Route2): Boolean? {
        val room = DranoLorState.currentRoom ?: return false
        return room.isPlayingGmGame()
    }

    // ----- from DranoLorModule.kt -----


    fun requestDranoLorRoom(liveParams: LiveParamsBean?, call: Call<ResponseBaseBean<DranoLorRoom>>) {
        var params: LiveParamsBean? = liveParams
        call.enqueueApi {
            onSuccess { _, room ->
                params?.room_id = room?.id?.toInt()
                if (room?.room_type != null) {
                    params?.room_type = room?.room_type
                }
                if (room?.ext?.game_card == null) {
                    // mode 21 进入好友房, 其他进入公开房创建页
                    if (params?.mode == 21) {
                        Router.route("/friend/live").addParameter("live_params", params).build()
                        return@onSuccess
                    }
                    Router.route("/public/live/create").build()
                } else {
                    // Asking for mode 21 while the room is in another mode and someone sits on a
                    // mic opens a confirm dialog; its confirm switches the mode and only then
                    // enters.
                    if (params?.mode == 21 && room?.mode != params?.mode) {
                        val member = room?.member_list?.firstOrNull { it.isInMic() }
                        // 有人在麦上时, 先弹框确认
                        if (member != null) {
                            NavigationManager.showDialog(buildDialog {
                                setHint(string(R.string.friend_live_mode_switch_on_mic_content))
                                setNegativeButton(string(R.string.cancel))
                                setPositiveButton(string(R.string.confirm)) {
                                    fetchMatchStatus(room.id?.toIntOrNull(), params?.mode) {
                                        Router.route("/friend/live").addParameter("live_params", params).build()
                                    }
                                }
                            })
                            return@onSuccess
                        }
                    }
                    // Otherwise a living room in a different mode is switched first and entered
                    // from the switch callback; a room in the asked mode, or not living, is
                    // entered at once.
                    if (params?.mode != room.mode && room.isLiving()) {
                        fetchMatchStatus(room.id?.toIntOrNull(), params?.mode) {
                            Router.route("/friend/live").addParameter("live_params", params).build()
                        }
                    } else {
                        Router.route("/friend/live").addParameter("live_params", params).build()
                    }
                }
            }
            onError { _, _ -> }
            onFailure { _, e ->
                ApiErrorHandler.showException(AppState.getContext(), e)
            }
        }
    }

    fun exitLiveRoom(callback: ResultCallback) {
        // With no room to leave the callback gets true at once.
        exitRoomIfNeeded { success, _ ->
            callback.onResult(success)
        }
    }

    // ----------------------  进入房间 ---------------------------------------
    fun enterDranoLorRoomTask(request: Route2, join: (LiveParamsBean?, String?) -> Unit = ::realJoinRoom) = Runnable {
        if (!isEntering()) {
            // 检测用户是否在游戏内
            if (!DranoLorGlobalHolder.isInGame()) {
                DranoLorUtils.prepare(AppState.getContext())
                var params: LiveParamsBean? = request.getTyped("live_params", LiveParamsBean::class.java)
                val fromPage = request.getString("from_page")
                setNTypeForParams(params)
                // 房间存在
                if (DranoLorGlobalHolder.roomInfo != null) {
                    // Skipped when room_id 0 is asked and the user owns the current room: room id
                    // 0 then means the current room, filled in below.
                    if (!(params?.room_id == 0 && DranoLorGlobalHolder.roomInfo?.checkIsOwner(AuthManager.getUserId()) == true)) {
                        // 进入不同直播间
                        if (DranoLorGlobalHolder.roomInfo?.id != params?.room_id.toString()) {
                            // Example: the current room "55" is in mode 21 and room 77 is asked
                            // for, so the leave dialog opens, and only its confirm exits room 55
                            // and joins room 77.
                            if (DranoLorGlobalHolder.roomInfo?.id != params?.room_id.toString()
                                && DranoLorGlobalHolder.roomInfo?.mode == 21
                            ) {
                                showLeaveRoomDialog {
                                    exitRoomIfNeeded { success, msg ->
                                        LogFacade.info(TAG, "enterDranoLorRoom::id=${params?.room_id}::showLeaveRoomDialog::exitIfInRoom::success:$success,msg:$msg"
                                        )
                                        join(params, fromPage)
                                    }
                                }
                                return@Runnable
                            } else if (fromPage != "PublicSendRingBoxEnterView") {
                                if (DranoLorGlobalHolder.roomInfo?.id != params?.room_id.toString()) {
                                    val my = DranoLorGlobalHolder.roomInfo?.getMemberById(AuthManager.getUserId())
                                    // 用户在麦上时，需要再确认一次离开房间
                                    if (my != null && my.isInMic()
                                        && !isNullish(params?.come_from)
                                        && params?.come_from != "matched_tryst2"
                                    ) {
                                        showInviteDialog(params?.target_nickname) {
                                            exitRoomIfNeeded { success, msg ->
                                                LogFacade.info(TAG, "enterDranoLorRoom::id=${params?.room_id}::showLeaveRoomDialog::exitIfInRoom::success:$success,msg:$msg"
                                                )
                                                join(params, fromPage)
                                            }
                                        }
                                        return@Runnable
                                    }
                                }
                            }
                            // The remaining cases for a different room leave silently and join
                            // from the exit callback, so the join waits for the exit result but
                            // runs on failure too.
                            exitRoomIfNeeded { success, msg ->
                                LogFacade.info(TAG, "enterDranoLorRoom::id=${params?.room_id}::exitIfInRoom::success:$success,msg:$msg"
                                )
                                join(params, fromPage)
                            }
                            return@Runnable
                        }
                    }
                    // The asked room is already on screen: no join is made, and only a gift
                    // selection carried in params is forwarded to the gift panel.
                    if (NavigationManager.isFragmentShowing(null, PublicLiveFragment::class.java)
                        && DranoLorGlobalHolder.roomInfo?.id == params?.room_id.toString()
                    ) {
                        // 打开送礼弹框
                        val giftSelectInfo = params?.giftSelectInfo
                        if (giftSelectInfo != null) {
                            val holder = PayloadHolder()
                            holder.payload = giftSelectInfo
                            EventBusHelper.postEvent(holder)
                        }
                        return@Runnable
                    }
                    // roomId 为 0 时, 使用当前房间 id
                    if (params?.room_id == 0) {
                        params?.room_id = DranoLorState.liveManager?.currentRoom?.id?.toIntOrNull() ?: 0
                    }
                    // Re-entering the current room always sends n_type 0, overriding
                    // setNTypeForParams above.
                    params?.n_type = 0
                    LogFacade.info(TAG, "enterDranoLorRoom::id=${params?.room_id}::DranoLorGlobalHolder.roomInfo?.id:${DranoLorGlobalHolder.roomInfo?.id}"
                    )
                    join(params, fromPage)
                } else if (DranoLorGlobalHolder.roomInfo == null) {
                    LogFacade.info(TAG, "enterDranoLorRoom::id=${params?.room_id}::DranoLorGlobalHolder.roomInfo == null"
                    )
                    // 房间为空, 先进入房间
                    join(params, fromPage)
                }
            }
        }
    }

    fun exitRoom() {
        exitRoomIfNeeded { _: Boolean?, _: String? -> }
    }

    /**
     * Calls back with the gift on success and null on error; a network failure does not call back.
     */
    fun getGift(call: Call<ResponseBaseBean<Gift>>, callback: (Gift?) -> Unit) {
        call.enqueueApi {
            onSuccess { _, gift ->
                callback(gift)
            }
            onError { _, _ ->
                callback(null)
            }
        }
    }

    // ----- from DranoLorModule.2.kt -----


    private fun reportRoomEvent(
        pre: String?,
        post: String,
        type: String?,
        roomId: Int?,
        ext: Boolean
    ) {

    }

    fun logTag(): String {
        return DranoLorModule::class.java.simpleName
    }

    private fun handleTargetNotInRoom(params: LiveParamsBean?) {
    }


    /**
     * Dispatches the value 50 ms later on the main thread rather than at the moment it is invoked.
     */
    private class BooleanPostCallback(private val cb: CallbackSlot<Boolean>) : (Boolean) -> Unit {
        override fun invoke(value: Boolean) {
            ThreadUtils.runOnMainDelayed(50) {
                cb.dispatch(value)
            }
        }
    }

    /**
     * Fills in the callbacks of a join request. params is an ObjectRef, so writing room_id inside
     * apply changes the caller's shared params object.
     */
    private class JoinPublicLiveRequestBuilder(private val params: Ref.ObjectRef<LiveParamsBean>,
                                               private val fromPage: String?,
                                               private val roomIdCallback: CallbackSlot<Int?>) : (ApiCallbacks<DranoLorRoom?>) -> Unit {
        override fun invoke(request: ApiCallbacks<DranoLorRoom?>) {
            configureJoinRequest(request)
        }

        private fun configureJoinRequest(request: ApiCallbacks<DranoLorRoom?>) {
            request.onSuccess = onSuccess@{ call, room: DranoLorRoom? ->
                LogFacade.info(logTag(), "joinPublicLive :: targetId -> ${params.element?.target_id}")
                // When the params ask to check the target, a room without the target member ends
                // here with a ReadyEvent and opens nothing.
                if (params.element?.needCheckInRoom == true && !params.element?.target_id.isNullish()) {
                    val targetMember = room?.member_list?.firstOrNull { it.id == params.element?.target_id }
                    if (targetMember == null) {
                        handleTargetNotInRoom(params.element)
                        EventBusHelper.post2(ReadyEvent())

                        return@onSuccess
                    }
                }
                // A living room opens /friend/live with the room's id and the from page, and a
                // reset title toast, if any, is shown with a RefreshEvent. A room that is not
                // living shows a toast, posts ReadyEvent and dispatches the asked room id, or 0.
                if (room?.isLiving() == true) {
                    Router.route("/friend/live")
                        .addParameter(
                            "live_params", params.element?.apply {
                                room_id = room.id?.toInt()
                            }
                        )
                        .addParameter("from_page", fromPage)
                        .build()
                    if (!TextUtils.isEmpty(room.reset_title_toast)) {
                        ToastUtils.showTextToast(room.reset_title_toast)
                        EventBusHelper.post2(RefreshEvent())
                    }
                } else {
                    ToastUtils.showTextToast(LocaleManager.getString(R.string.M9))
                    EventBusHelper.post2(ReadyEvent())
                    roomIdCallback.dispatch(params.element?.room_id ?: 0)
                }
            }

            // Errors only post ReadyEvent; failures also show the exception.
            request.onError = { call, result: ApiResult? ->
                EventBusHelper.post2(ReadyEvent())
            }

            request.onFailure = { call, throwable: Throwable? ->
                EventBusHelper.post2(ReadyEvent())
                ApiErrorHandler.showException(app.common2.AppState.context, throwable)
            }
        }
    }

    /**
     * Opens the room the first member state points to; a zero or missing room id shows a toast
     * instead, and an empty list does nothing.
     */
    private class RoomMemberListRequestBuilder(private val params: Ref.ObjectRef<LiveParamsBean>) : (ApiCallbacks<List<MemberStateExtModel>>) -> Unit {
        override fun invoke(request: ApiCallbacks<List<MemberStateExtModel>>) {
            configureMemberListRequest(request)
        }

        private fun configureMemberListRequest(request: ApiCallbacks<List<MemberStateExtModel>>) {
            request.onSuccess = { call, memberList: List<MemberStateExtModel>? ->
                if (!memberList.isNullOrEmpty()) {
                    val first = memberList.firstOrNull()
                    val roomId = first?.room?.room_id
                    if (roomId != null && roomId != 0) {
                        Router.route("/friend/live")
                            .addParameter(
                                "live_params", params.element?.apply {
                                    room_id = roomId
                                }
                            )
                            .build()
                    } else {
                        ToastUtils.showTextToast(LocaleManager.getString(R.string.H9))
                    }
                    reportRoomEvent(params.element?.title, "enter_room", params.element?.target_id, params.element?.room_id, false)
                }
            }
            request.onError = { call, result: ApiResult? ->
                reportRoomEvent(params.element?.title, "enter_room", params.element?.target_id, params.element?.room_id, false)
            }
            request.onFailure = { call, throwable: Throwable? ->
                reportRoomEvent(params.element?.title, "enter_room", params.element?.target_id, params.element?.room_id, false)
            }
        }
    }

    /**
     * Handles a match result after hiding the loading view. mode is an IntRef, so the value read
     * here is the caller's current one.
     */
    private class MatchRoomCallback(private val mode: Ref.IntRef, private val enterType: String?) : (MatchResultBean?) -> Unit {
        override fun invoke(bean: MatchResultBean?) {
            handleMatchResult(bean)
        }

        private fun handleMatchResult(bean: MatchResultBean?) {
            EventBusHelper.post2(ShowEvent(false))
            // No room found: mode 24 only shows a toast, other modes open the create page with the
            // mode, come_from and enter type.
            if (bean?.id == null) {
                LogFacade.info(logTag(), "getMatchRoom cb create: come_from:${bean?.come_from}")
                // mode 为 24 时只提示，不创建房间
                if (mode.element == 24) {
                    ToastUtils.showTextToast(LocaleManager.getString(R.string.c7))
                    return
                }

                Router.route("/live/create")
                    .addParameter(
                        "live_params", LiveParamsBean().apply {
                            n_type = 1
                            room_type = 20001
                            mode = this@MatchRoomCallback.mode.element
                            come_from = bean?.come_from
                            enter_type = enterType
                        }
                    )
                    .build()
            } else {
                // A found room opens /live/join with its id, type and come_from.
                LogFacade.info(logTag(), "getMatchRoom cb join: come_from:${bean?.come_from}")
                //加入房间
                Router.route("/live/join")
                    .addParameter(
                        "live_params", LiveParamsBean().apply {
                            room_id = bean?.id
                            n_type = 1
                            room_type = bean?.room_type
                            come_from = bean?.come_from
                            enter_type = enterType
                        }
                    )
                    .build()
            }
        }
    }

    private class MemberIdsType : TypeToken<ArrayList<String?>?>()

    /**
     * Shows the new-user task dialog only when the response has at least one task; a null response
     * or an empty list shows nothing. Any throwable, network errors included, goes to
     * handleError(true) instead of escaping the coroutine.
     */
    suspend fun openRoomLevelNewUserTaskDlgCoroutine() {
        try {
            val id = DranoLorState.currentRoom?.id
            val response = NetworkManager.createService(DranoLorApi::class.java).getRoomNewUserTask(id)
            if (response != null) {
                val taskInfos = response.taskInfos
                if (!taskInfos.isNullOrEmpty()) {
                    RoomLevelNewUserTaskDialog.show(response)
                }
            }
        } catch (e: Throwable) {
            e.handleError(true)
        }
    }

    // ----- route consumers and helpers the pieces call -----

    /**
     * Route /friend/live (and /live/join with its own [join]): the entry task (leave another room
     * first, re-open the current one, or join) runs on the main thread.
     */
    fun enterDranoLorRoom(requireRoute: Route2, join: (LiveParamsBean?, String?) -> Unit = ::realJoinRoom) {
        val task = enterDranoLorRoomTask(requireRoute, join)
        // Runs inline when already on the main thread, otherwise posts the task to it with no
        // delay, so the entry checks and dialogs always run on the main thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            task.run()
        } else {
            ThreadUtils.runOnMain(0L, task)
        }
    }

    /**
     * Route /on/mic/red_packet/get_reward/anim: the on-mic red packet was claimed; its info is fetched
     * again as the reward step (action 1), which plays the received (or missed) reward on the room's
     * red packet view and updates the wallet score.
     */
    fun onMicRedPacketGetReward(requireRoute: Route2) {
        app.dranolor.floatview.RedPacketCountDown.fetchRedPacketInfo(AuthManager.getMemberManager().getCurrentMember(), 1)
    }

    /** True while a join request is on its way; a second entry is dropped meanwhile. */
    private fun isEntering(): Boolean = isJoining

    /**
     * Route /match/room: asks for a recommended room of room_mode (retrying while the server says
     * next_try); MatchRoomCallback joins the room found or creates one.
     */
    fun matchRoom(requireRoute: Route2) {
        // Kept in an IntRef because MatchRoomCallback reads the mode when the result comes back.
        val mode = Ref.IntRef()
        mode.element = requireRoute.getInt("room_mode", 0)
        val enterType = requireRoute.getString("enter_type")
        EventBusHelper.post2(ShowEvent(true))
        retryMatch(mode.element, 1, MatchRoomCallback(mode, enterType))
    }

    /**
     * Sends one recommended-rooms request for the given type and page; MatchRequest receives the
     * answer together with the type, page and callback.
     */
    fun retryMatch(type: Int, tryCount: Int, callback: (MatchResultBean?) -> Unit) {
        NetworkManager.createService(DranoLorApi::class.java)
            .getMultiRecommendRooms(type, tryCount)
            .enqueueApi(callback = MatchRequest(type, tryCount, callback))
    }

    /** Opens the user's own room when a target's room can't be joined. */
    fun openDefaultRoom() {
        createSelfRoom()
    }

    /**
     * Route /join/target: enters the room the target member (live_params.target_id) is in.
     */
    fun joinTargetMemberLiveRoom(requireRoute: Route2) {
        // An ObjectRef so RoomMemberListRequestBuilder fills the found room id into the same
        // params object.
        val params = Ref.ObjectRef<LiveParamsBean>()
        params.element = requireRoute.getTyped("live_params", LiveParamsBean::class.java)
        NetworkManager.createService(DranoLorApi::class.java)
            .getMemberSimInfo("intimate_room", listOf(params.element?.target_id ?: ""))
            .enqueueApi(callback = RoomMemberListRequestBuilder(params))
    }

    /**
     * Route /friend_live/show_red_packet_dialog: the chat red-packet progress of member id.
     */
    fun showRedPackageProgressDialog(requireRoute: Route2) {
        val userId = requireRoute.getString("id") ?: ""
        val avatar = requireRoute.getString("avatar") ?: ""
        // The user id and avatar go on to RedPackageProgressRequest along with the award mark
        // answer.
        NetworkManager.createService(DranoLorApi::class.java)
            .getAwardMark(userId)
            .enqueueApi(callback = RedPackageProgressRequest(userId, avatar))
    }

    /**
     * Route /try/enter/star/task/room: opens the star task panel in the user's own party room.
     * Dispatches whether the user has one.
     */
    fun tryEnterStarTaskRoom(requireRoute: Route2): CallbackSlot<Boolean> {
        val callbackSlot = CallbackSlot<Boolean>()
        NetworkManager.createService(DranoLorApi::class.java)
            .checkCreateRoomCondition()
            .enqueueApi(callback = CreateRoomCheckRequest(callbackSlot))
        return callbackSlot
    }

    /** Route /create/family: checks the create conditions and opens the create page. */
    fun createFamily(requireRoute: Route2) {
        FamilyBadgeHelper.requestCreateCondition(FamilyConditionHandler)
    }

    /** Route /minimize/live/room: the room screen closes and the room goes on in the float view. */
    fun minimizeLiveRoom(requireRoute: Route2) {
        DranoLorState.dataHolder?.exitRoom(true, true, "minimizeLiveRoom", null)
    }

    /** Route /live/get_room_message_area_y: screen y of the room's message list, if shown. */
    fun getLiveRoomMessageAreaY(requireRoute: Route2): Float? {
        // Null when the data holder is not a PublicLiveFragment or its message view is missing.
        // The list's top edge in screen pixels is element 1 of the location array; a list starting
        // 640 px from the top gives 640.0.
        val messageView = (DranoLorState.dataHolder as? PublicLiveFragment)?.mBinding?.messageView ?: return null
        val location = IntArray(2)
        messageView.getLocationOnScreen(location)
        return location[1].toFloat()
    }

    /** The join answered 8011 (still in another room): leave it, on confirmation, and join again. */
    fun handleRoomConflict(bean: LiveParamsBean?) {
        showLeaveRoomDialog {
            exitRoomIfNeeded { _, _ ->
                realJoinRoom(bean, null)
            }
        }
    }

    /** The name of the screen on top, for the enter-room reports. */
    fun getCurrentPage(): String? = NavigationManager.getCurrentFragment()?.javaClass?.simpleName

    /** Ids of members the user added as playmates (their add buttons turn off). */
    val playmateIds: MutableSet<String> = HashSet()

    /** Ids of members the user sent a CP request to that is not answered yet. */
    val requestWaitCpUids: MutableSet<String> = HashSet()

    /**
     * Both playmate accessors return the same set, so ids added through one are seen through the
     * other.
     */
    fun getAddedPlaymateIds(): MutableSet<String> = playmateIds

    fun getAddPartnerIds(): MutableSet<String> = playmateIds

    /**
     * Both CP accessors return the same requestWaitCpUids set.
     */
    fun getAddCpIds(): MutableSet<String> = requestWaitCpUids

    fun pendingRelationMemberIds(): MutableSet<String> = requestWaitCpUids
}

/**
 * The friend's state from getMemberSimInfo("intimate_room", ...): entering is possible only while
 * the member is in a room (their state carries its id; 0 or none is no room, as for /join/target);
 * otherwise the callers fall back.
 */
private fun List<MemberStateExtModel>.getAllowEnterIntimateRoom(): Boolean =
    (firstOrNull()?.room?.room_id ?: 0) != 0
