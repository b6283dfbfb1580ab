/*
 * Shows a dialog inviting the user to play a game for a gold reward, with a countdown to an end
 * time, both read from GameMatchManager.registerGuideData. Play either asks GameMatchViewModel to
 * start a match, whose matching value then opens the matching page, or looks up a game room over
 * the network and routes into the live room. The floating guide view is hidden while the dialog is
 * shown and restored when it is dismissed. Event bus registration in onCreate is paired with
 * unregistration and timer cancellation in onDestroy, and an InviteRefreshEvent closes the dialog.
 */
package com.velneto.game.match.dialog

import analytics.AnalyticsApi
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import gamematch2.GameMatchApi
import app.auth5.AuthManager
import com.cydanix.feature.common.bean.bean.liveroom.FindGameRoomResult
import com.cydanix.feature.common.bean.bean.liveroom.GameRoomInfo
import com.alrivio.core.common.api.request
import com.alrivio.core.common.data.game_match.GmMatchingBean
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.game.match.databinding.DialogGmRegisterGuideBinding
import com.velneto.game.match.viewmodel.GameMatchViewModel
import app.common2.ToastUtils
import app.date.TimeUtils
import app.util5.DateTimeUtils
import app.event.EventBusHelper
import gamematch.DrawableRes2
import gamematch.GameErrorCode
import gamematch.GameMatchManager
import app.image2.ImageLoader
import app.invite.InviteRefreshEvent
import app.locale2.LocaleManager
import app.gamematch.GmManager
import app.client.NetworkManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.analytics3.AnalyticsSdk
import app.router2.Router
import statistics.BaseEvent
import app.storage.mmkv.StorageManager
import app.queue.ThreadUtils

class GmRegisterGuideDialog : BaseDialogFragment() {

    /**
     * The binding survives view recreation: onCreateView inflates and runs initView only while
     * this is null, so a later onCreateView returns the same root without starting a second
     * countdown.
     */
    var mBinding: DialogGmRegisterGuideBinding? = null
    private var gameMatchViewModel: GameMatchViewModel? = null
    private var timer: CountDownTimer? = null

    // Game type to the enter_type used when entering the live room
    private val mGameTypeMap by lazy {
        // Game types missing from this map, such as 8, fall back to "quick_enter" in
        // enterGameRoom.
        mapOf(
            1 to "cat_icon",
            2 to "umo_icon",
            3 to "wodi_icon",
            4 to "xiaoxiaole_icon",
            5 to "wolf_icon",
            6 to "billiard_icon",
            7 to "shopping_icon",
            9 to "five_game",
            10 to "fly_game",
            -1 to "sing_icon",
            -2 to "listen_icon",
            -3 to "peace_icon",
            -4 to "wangzhe_icon",
        )
    }

    override fun dismissAllowingStateLoss() {
        // The timer, both network paths, the matching observer and the event can all reach this,
        // possibly after the fragment is detached or more than once, so it returns quietly instead
        // of dismissing.
        if (!isAdded || fragmentManager == null) return
        super.dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        // Registered for the fragment's whole life rather than the view's, matching the unregister
        // in onDestroy.
        EventBusHelper.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        if (mBinding == null) {
            mBinding = DialogGmRegisterGuideBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameMatchRegisterGuideUpdateUI(event: InviteRefreshEvent) {
        dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
        // Cancelling here keeps onFinish from calling onCountDownArriveEnd and dismissing after
        // the fragment is destroyed.
        timer?.cancel()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Undoes the hide done in onViewCreated, whichever path caused the dismissal.
        GameMatchManager.updateGameRegisterGuideFloatView(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModelObserver()
        GameMatchManager.updateGameRegisterGuideFloatView(false)
        val now = TimeUtils.currentTimeMillis()
        // The storage key joins the prefix with the user id, so each account keeps its own
        // last-shown time in milliseconds.
        StorageManager.getDefault().putLong("key_gm_register_last_show_ts" + AuthManager.getUserId(), now)
        sensorShow()
    }

    /**
     * countDownEndTs is compared in seconds. If there is no guide data, the end defaults to 0, so
     * the countdown counts as already over. Example: end 1000 and now 990 give (1000 - 990) * 1000
     * + 1000 = 11000 ms, and the first tick, a few ms in, shows 10999 / 1000 = 10 seconds.
     */
    private fun startCountDown() {
        val bean = GameMatchManager.registerGuideData
        val countDownEndTs = bean?.countDownEndTs ?: 0L
        val currentTs = TimeUtils.currentTimeMillis() / 1000
        if (currentTs >= countDownEndTs) {
            // When the time has already passed, only the end callback runs. No timer is created
            // and the dialog is not dismissed here.
            GameMatchManager.onCountDownArriveEnd()
            return
        }
        GameMatchManager.logInfo("currentTs:$currentTs countDownEndTs:$countDownEndTs")
        val countDownDuration = (countDownEndTs - currentTs) * 1000 + 1000
        timer = object :
            CountDownTimer(countDownDuration, 1000) {
            override fun onFinish() {
                // Both timer callbacks post their work through ThreadUtils.runOnMainDelayed. The
                // tick update goes through mBinding?, so it does nothing if the binding is gone.
                ThreadUtils.runOnMainDelayed {
                    GameMatchManager.onCountDownArriveEnd()
                    dismissAllowingStateLoss()
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                ThreadUtils.runOnMainDelayed {
                    mBinding?.tvCountDown?.text = DateTimeUtils.formatClockInt((millisUntilFinished / 1000).toInt())
                }
            }
        }
        timer?.start()
    }

    private fun initViewModelObserver() {
        // Scoped to this fragment and created once, so repeated view creation reuses the same
        // ViewModel and its matching data.
        if (gameMatchViewModel == null) {
            gameMatchViewModel = ViewModelProvider(this)[GameMatchViewModel::class.java]
        }
        // Bound to viewLifecycleOwner, so observation stops with the view. Each delivered value
        // opens the matching page and dismisses the dialog.
        gameMatchViewModel?.matching?.observeSticky(
            false,
            viewLifecycleOwner,
            Observer { data -> gotoGameMatchingPage(data) }
        )
    }

    private fun initView() {
        // Runs from onCreateView, before onViewCreated sets up the observer. Without a context
        // nothing is set up, including the countdown.
        context ?: return
        mBinding?.let {
            ImageLoader.instance.loadResourceWithDefaults(
                it.ivGuide,
                DrawableRes2.imgRegisterGuide
            )
            val bean = GameMatchManager.registerGuideData
            // Shows 0 when no guide data is present.
            it.tvRewardGold.text = (bean?.rewardGold ?: 0L).toString()
            startCountDown()
            it.btnPlay.setOnClickListener(
                object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        playGame()
                        sensorClick("play")
                    }
                }
            )
            it.btnNotNow.setOnClickListener(
                object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        // Formats the same reward amount, defaulting to 0, into the tip shown
                        // before closing.
                        val content = LocaleManager.getFormattedString(
                            GameErrorCode.notNowTip,
                            (GameMatchManager.registerGuideData?.rewardGold ?: 0L).toString()
                        )
                        ToastUtils.show(content)
                        dismissAllowingStateLoss()
                        sensorClick("not_now")
                    }
                }
            )
        }
    }

    private fun playGame() {
        val manager = GameMatchManager
        val bean = manager.registerGuideData
        val gameInfo = bean?.gameInfo
        val defaultMatchType = manager.registerGuideData?.defaultMatchType
        // The matching path leaves the dialog open until the matching observer fires. If gameInfo
        // is null, findGameRoom gets a null type and returns without doing anything.
        if (gameInfo != null && gameInfo.supportGameMatch) {
            gameMatchViewModel?.createGameMatch(
                "GmRegisterGuideDialog",
                gameInfo.gameTy,
                defaultMatchType?.matchType ?: 0,
                0,
                isCreate = false,
                fromMatchCreatePage = false,
                createFrom = "GmRegisterGuideDialog"
            )
        } else {
            findGameRoom(gameInfo?.gameTy)
        }
    }

    /**
     * The page is given the guide data's game type, color and name, whichever game the matching
     * data belongs to.
     */
    private fun gotoGameMatchingPage(data: GmMatchingBean?) {
        val bean = GameMatchManager.registerGuideData
        val gameInfo = bean?.gameInfo
        GmManager.enterMatchingPager(
            TAG,
            data,
            gameTy = gameInfo?.gameTy,
            bgColor = gameInfo?.matchPageColor,
            gameName = gameInfo?.nickname,
            isCreate = false
        )
        dismissAllowingStateLoss()
    }

    /**
     * A successful match with a nonzero room id builds a result holding only that id and enters
     * the room. A success with a null or 0 id does nothing. Error code 2 falls back to
     * recommendGameRoom, and every outcome there enters the live room, with a null room when no id
     * came back. Other errors and failures leave the dialog open.
     */
    private fun findGameRoom(gameTy: Int?) {
        gameTy ?: return
        NetworkManager.createService(GameMatchApi::class.java)
            .matchGameRoom(gameTy, 0, 0)
            .request {
                setOnSuccess { _, bean ->
                    if (bean?.room_id != null && bean?.room_id != 0) {
                        val room = FindGameRoomResult().apply {
                            room = GameRoomInfo().apply {
                                id = bean?.room_id
                            }
                        }
                        enterGameRoom(gameTy, room)
                    }
                }
                setOnError { _, error ->
                    // No room could be matched, fall back to a recommended room
                    if (error?.code == 2) {
                        NetworkManager.createService(GameMatchApi::class.java)
                            .recommendGameRoom(gameTy, true)
                            .request {
                                setOnSuccess { _, resultBean ->
                                    if (resultBean?.room?.id != null) {
                                        enterGameRoom(gameTy, resultBean)
                                    } else {
                                        enterGameRoom(gameTy, null)
                                    }
                                }
                                setOnError { _, _ ->
                                    enterGameRoom(gameTy, null)
                                }
                                setOnFailure { _, _ ->
                                    enterGameRoom(gameTy, null)
                                }
                            }
                    }
                }
                setOnFailure { _, _ -> }
            }
    }

    private fun enterGameRoom(gameTy: Int, findGameRoomResult: FindGameRoomResult?) {
        // Dismisses first, then routes even when findGameRoomResult is null, in which case room_id
        // stays null.
        dismissAllowingStateLoss()
        val liveParamsBean = LiveParamsBean()
        liveParamsBean.room_id = findGameRoomResult?.room?.id
        liveParamsBean.n_type = 1
        // come_from stays unset unless the room's type is 50001.
        if (findGameRoomResult?.room?.room_type == 50001) {
            liveParamsBean.come_from = "entry_rec"
        }
        // Example: gameTy 5 gives "wolf_icon"; gameTy 8 gives "quick_enter".
        liveParamsBean.enter_type = mGameTypeMap[gameTy] ?: "quick_enter"
        Router.route("/friend/live").addParameter(
            "live_params",
            liveParamsBean
        ).build()
    }

    private fun sensorShow() {
        // Uses the same title as sensorClick so exposure and clicks can be grouped. If no
        // AnalyticsApi plugin is found, nothing is tracked.
        val baseEvent = BaseEvent("alrivio_popup_expose")
        baseEvent.put("title", "play_game_get_coin")
        val plugin = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        plugin?.track(baseEvent)
    }

    private fun sensorClick(button: String) {
        val baseEvent = BaseEvent("alrivio_popup_click")
        baseEvent.put("title", "play_game_get_coin")
        // button_content is "play" or "not_now", as passed from the two click listeners.
        baseEvent.put("button_content", button)
        val plugin = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        plugin?.track(baseEvent)
    }

    companion object {
        /**
         * Passed as the source to enterMatchingPager. playGame passes the same text as a literal.
         */
        const val TAG = "GmRegisterGuideDialog"
    }
}
