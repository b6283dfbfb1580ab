/*
 * Handles voice-match events. Incoming notifications show the default or invite dialog, post a
 * grab event, or route into a voice room, and each first asks Router whether the user is in a game
 * or a live room. A config listener drives a repeating recommendation request on a main-thread
 * handler, and the shared recommendIntervalMs decides whether each tick reschedules, so ticks
 * start only once that listener sees the switch on. handleRoute reads route parameters, may ask
 * the user to leave a live room, then fetches match info and pushes LorsaFenFragment. Logging goes
 * through a ServiceLocator logger and never throws.
 */
package app.lorsafen

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.auth5.AuthManager
import app.client.NetworkManager
import app.config2.ConfigManager
import app.dialog2.IdleTimer
import app.event.EventBusHelper
import app.event7.ShowGrabEvent
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.route.Route2
import app.router2.Router
import app.dravanor.LorsaFenApi
import com.cydanix.DangerousFuncChecker
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.zalvonor.ZalvonorMsgBean
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.data.voice_match.LorsaFenInviteBean
import com.alrivio.core.common.data.voice_match.LorsaFenRoomBean
import com.alrivio.core.uikit.component.hintDialog
import com.velneto.voice.match.dialog.TopCpLorsaFenDefaultDialog
import com.velneto.voice.match.dialog.TopCpLorsaFenDialog
import com.velneto.voice.match.fragment.LorsaFenFragment
import review.isAdsReviewNotActive
import events.EnterVoiceRoomEvent
import log.xlog.Logger
import service.ServiceLocator

object LorsaFenManager {

    @JvmField
    val TAG = "LorsaFenModule"

    /**
     * Main-looper handler, so every recommendation tick runs on the UI thread. It and runnable
     * form the timer pair that registerConfigListener and onRecommendTick post and cancel.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())
    private var runnable: Runnable = Runnable {
        onRecommendTick()
    }

    // Last interval in ms from the config listener; null while the switch is off.
    private var recommendIntervalMs: Long? = null

    fun onInit() {
    }

    /**
     * 收到展示语音匹配默认弹窗的通知
     */
    fun onReceiveShowDefaultDialog(msg: ZalvonorMsgBean) {
        // A navigate2 result that is not a Boolean true counts as not in a game, so only a
        // definite true suppresses the dialog.
        if (Router.navigate2("/in/game") as? Boolean == true) {
            log("onReceiveShowLorsaFenDefaultDialog /in/game")
            return
        }

        // A null or non-Boolean answer counts as no live room showing, which lets the dialog
        // through.
        val liveRoomIsActive = Router.navigate2("/showing/live_room") as? Boolean ?: false
        log("onReceiveShowLorsaFenDefaultDialog $liveRoomIsActive")
        if (!liveRoomIsActive) {
            // When this check on the current config yields true, the default dialog is skipped;
            // false or null goes on to show it.
            if(isAdsReviewNotActive(DangerousFuncChecker.currentConfig) == true){
                return
            }
            val dialog = TopCpLorsaFenDefaultDialog()
            NavigationManager.showDialog(dialog, dialogShowConfig = IdleTimer().also {
                it.counter = 3
            })
        }
    }

    /**
     * 收到语音匹配邀请
     */
    fun onReceiveLorsaFenInvite(lorsaFenInvite: LorsaFenInviteBean?) {
        log("onReceiveLorsaFenInvite $lorsaFenInvite")
        if (Router.navigate2("/in/game") as? Boolean == true) {
            log("onReceiveLorsaFenInvite /in/game return")
            return
        }

        val liveRoomIsActive = Router.navigate2("/showing/live_room") as? Boolean ?: false
        log("onReceiveLorsaFenInvite $liveRoomIsActive")
        if (!liveRoomIsActive) {
            // Outside a live room, a null invite shows nothing.
            if (lorsaFenInvite != null) {
                val dialog = TopCpLorsaFenDialog()
                dialog.bindData(lorsaFenInvite)
                NavigationManager.showDialog(dialog, dialogShowConfig = IdleTimer().also {
                    it.counter = 2
                    it.limit = 100
                })
            }
        } else {
            // Inside a live room no invite dialog is shown. Only a female member marked family
            // leader or family star gets a ShowGrabEvent, and a null invite still posts one with a
            // null order id.
            val currentMember = AuthManager.memberManager.getCurrentMember()
            val isFamilyStar = currentMember.isMarkFamilyStar
            val isFamilyLeader = currentMember.isMarkFamilyLeader
            if (currentMember.isFemale
                && (isFamilyLeader || isFamilyStar)
            ) {
                log("onReceiveLorsaFenInvite show grab")
                EventBusHelper.post2(ShowGrabEvent(lorsaFenInvite?.orderId, null, true))
            }
        }
    }

    fun onReceiveEnterVoiceRoom(lorsaFenJoinRoom: LorsaFenRoomBean?) {
        log("onReceiveEnterVoiceRoom -> ${lorsaFenJoinRoom?.roomId}")
        // Both the bean and its roomId are required; if either is missing, nothing is posted and
        // no navigation happens.
        if (lorsaFenJoinRoom == null || lorsaFenJoinRoom.roomId == null) {
            return
        }
        // The event is posted before the route is built, so subscribers receive the room bean
        // before the live screen is requested.
        EventBusHelper.post2(EnterVoiceRoomEvent(lorsaFenJoinRoom))
        Router.route("/friend/live")
            .addParameter("live_params", LiveParamsBean().apply {
                room_id = lorsaFenJoinRoom.roomId
                password = lorsaFenJoinRoom.password
                n_type = 1
            }).build()
    }


    // 开关打开时按配置的间隔(秒)重新安排下一次推荐
    fun registerConfigListener() {
        // This listener schedules a tick and records the interval that later ticks reuse. A
        // missing switch counts as off.
        ConfigManager.activeConfigPref.addListener { data ->
            val switch: Boolean =
                data?.recommend_room_pop_setting?.voice_match_switch ?: false
            // Turning the switch off clears the stored interval. A tick that is already posted
            // still runs once, but it does not reschedule, because onRecommendTick then finds
            // null.
            if (!switch) {
                recommendIntervalMs = null
                return@addListener
            }
            // The interval is in seconds and falls back to 200 when the config or lorsaFenCfg is
            // missing; 200 becomes 200000 ms, and multiplying by 1000L keeps the math in Long.
            val interval: Int = (data?.lorsaFenCfg?.lorsaFenInterval ?: 200)
            recommendIntervalMs = interval * 1000L
            // Cancelling first keeps a single timer chain when the config fires repeatedly, and it
            // restarts the countdown from each update.
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, interval * 1000L)
        }
    }

    /**
     * Asks for a recommendation, then schedules the next tick with the last configured interval.
     */
    private fun onRecommendTick() {
        // Fire-and-forget route with game_ty 23; its result is not read.
        Router.route("/gm/request/recommend/api").addParameter("game_ty", 23).build()
        // The interval is read at tick time, so a later config update changes the period, and null
        // ends the chain.
        recommendIntervalMs?.let { handler.postDelayed(runnable, it) }
    }

    /**
     * On success this opens LorsaFenFragment; errors and failures leave the screen unchanged.
     */
    private fun requestLorsaFenInfo(from: String, pageType: Int, feedbackMemberId: String?) {
        // A fresh service instance is created for each request.
        val apiService = NetworkManager.createService(LorsaFenApi::class.java)
        val request = apiService.getLorsaFenInfo()
        request.enqueueApi {
            onSuccess { call, info ->
                NavigationManager.navigateWith { builder -> builder.apply {
                    val lorsaFenFragment = LorsaFenFragment()
                    val args = Bundle()
                    // LorsaFenFragment receives the fetched info plus the caller's page type,
                    // source and optional feedback member id under these argument keys.
                    args.putSerializable("voice_match_info", info)
                    args.putInt("page_type", pageType)
                    args.putString("from", from)
                    args.putString("feedback_member_id", feedbackMemberId)
                    lorsaFenFragment.arguments = args
                    fragment = lorsaFenFragment
                    // The fragment is added to the back stack so back returns to the previous
                    // screen. The pop animations are 0, so only enter and exit are animated.
                    addToBackStack = true
                    setAnimations(LorsaFenAnims.enterAnim, LorsaFenAnims.exitAnim, 0, 0)
                } }
            }
            onError { call, result ->

            }
            onFailure { call, e ->

            }
        }
    }

    @JvmStatic
    fun requireContext(context: Context) {

    }

    /**
     * Prefixes every message with TAG, which logInternal also passes as the logger tag, so the tag
     * appears twice in each entry.
     */
    fun log(msg: String) {
        logInternal("$TAG -> $msg")
    }

    /**
     * Logging never throws: a missing Logger service drops the message, and any Throwable from the
     * lookup or the call is swallowed.
     */
    private fun logInternal(msg: String) {
        try {
            val logger = ServiceLocator.getService(
                Logger::class.java
            )
            if (logger != null) {
                logger.info(TAG, msg)
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Issues quitLorsaFen; the response is not read.
     */
    fun loadMatchStatus() {
        val apiService = NetworkManager.createService(LorsaFenApi::class.java)
        val request = apiService.quitLorsaFen()
        request.enqueueApi {
            onSuccess { call, info ->

            }
            onError { call, result ->

            }
            onFailure { call, e ->

            }
        }
    }

    /**
     * from defaults to an empty string and page_type to 0; member_id stays null when absent and is
     * forwarded as the feedback member id.
     */
    fun handleRoute(requireRoute: Route2) {
        val from: String = requireRoute.getString("from") ?: ""
        val pageType: Int = requireRoute.getInt("page_type", 0)
        val feedbackMemberId: String? = requireRoute.getString("member_id")
        // This checks /in/live_room rather than /showing/live_room. Only a Boolean true brings up
        // the confirmation, and anything else requests the page directly.
        val liveRoomActive = Router.navigate2("/in/live_room") as? Boolean
        if (liveRoomActive == true) {
            val hintDialog = hintDialog {
                setTitle(LocaleManager.getString2(PriceStrings.dialogTitle))
                // Confirming builds the exit-live-room route first and then starts the
                // asynchronous info request; cancelling only closes the dialog.
                setPositiveButton(LocaleManager.getString2(PriceStrings.dialogConfirm)) {
                    Router.route("/exit/live/room").build()
                    requestLorsaFenInfo(from, pageType, feedbackMemberId)
                }
                setNegativeButton(LocaleManager.getString2(PriceStrings.dialogCancel))
            }
            NavigationManager.showDialog(hintDialog)
        } else {
            requestLorsaFenInfo(from, pageType, feedbackMemberId)
        }
    }
}
