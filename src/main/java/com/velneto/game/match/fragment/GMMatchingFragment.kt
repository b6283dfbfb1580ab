/*
 * Runs the screen shown while a game match is pending. It has two modes, chosen by isCreate:
 * matching mode shows a rotating animation and timer labels, and created-room mode shows an invite
 * button plus a quick-start button for the host. onCreate reads query settings from config,
 * onCreateView inflates once and builds the view, and onViewCreated hooks up the view model and
 * registers with GmManager. A one-second timer shows elapsed time and polls the view model for the
 * match result. GmManager callbacks then rebind the seats placed in a circle, or hand off to the
 * live-room route.
 */
package com.velneto.game.match.fragment

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import app.auth5.AuthManager
import app.common2.AppState
import app.common2.showTextToast
import app.config2.ConfigManager
import app.date.TimeUtils
import app.gamematch.GameMatchListener
import app.gamematch.GmManager
import app.gift3.StatusBarUtils
import app.util5.dpToPx
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.queue.ThreadUtils
import app.router2.Router
import app.text.isNullish
import app.util5.DateTimeUtils
import app.chat.ChatMessageListener
import com.cydanix.gone
import com.cydanix.invisible
import com.cydanix.visible
import com.alrivio.core.common.data.game_match.GmGameRoomBean
import com.alrivio.core.common.data.game_match.GmMatchingBean
import com.alrivio.core.common.data.game_match.GmSeatBean
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import com.alrivio.feature.config.bean.AppConfiguration
import com.velneto.game.match.databinding.FragmentGmMemberMatchBinding
import com.velneto.game.match.dialog.GmInviteDialog
import com.velneto.game.match.view.GmSeatView
import com.velneto.game.match.viewmodel.GameMatchViewModel
import gamematch.DialogViewIds
import gamematch.DrawableRes2
import gamematch.GameErrorCode
import statistics.BaseEvent
import java.util.Timer
import java.util.TimerTask

class GMMatchingFragment : BaseImmersiveFragment(), GameMatchListener, ChatMessageListener {

    /**
     * True for a room the user created. It hides the matching labels and animation and shows the
     * invite button. It allows tvQuickStart for the host in updateSeats, and it skips the
     * match-start event in enterGameRoom.
     */
    var isCreate: Boolean = false

    /**
     * Parsed with Color.parseColor in initView; a null or malformed value throws there and the
     * fixed fallback colour is used instead.
     */
    var bgColor: String? = null

    var gmId: Long? = null

    var gameTy: Int? = null

    var matchType: Int? = null

    var fromPage: String? = null

    var gameName: String? = null

    /**
     * Epoch seconds taken when the fragment object is built, not when the view appears. It is sent
     * in analytics and in exitGameMatching, while the on-screen timer counts from its own start
     * time.
     */
    var matchStartTs: Long = TimeUtils.currentTimeMillis() / 1000
    private var gameMatchViewModel: GameMatchViewModel? = null
    private var inviteDialog: GmInviteDialog? = null

    private var animator: ObjectAnimator? = null

    /**
     * Tracks resumed state; queryGameMatchingResult and enterGameRoom both do nothing while it is
     * false.
     */
    private var isResume = false
    /**
     * Guards sensorMatchStartGame so start_game_bymatch is tracked at most once per fragment
     * instance.
     */
    private var hasSensorMatchingStart = false
    /**
     * Set after the first non-empty seat list builds the views. Later updates only rebind, so the
     * number of seats is fixed by that first list.
     */
    private var hasCreatedSeat = false

    /**
     * Counts queries whose callback reported true. Queries stop once it exceeds
     * maxCheckResultRetryCount, so with 5 up to six such answers are allowed; false answers are
     * not counted.
     */
    private var retryCount = 0
    /**
     * Set once a room hand-off starts, so repeated onEnterGameRoom callbacks do not route twice.
     */
    private var hasEnterRoom = false

    private var timer: Timer? = null
    /**
     * These three defaults are overwritten in onCreate from config. The two second values are
     * compared against whole elapsed seconds from the timer.
     */
    private var maxCheckResultRetryCount: Int = 5
    private var startQuerySecond: Long = 8
    private var queryInterval: Long = 3

    /**
     * Filled in creation order, so element i is the seat whose seatIndex is i + 1; updateSeats
     * relies on that mapping.
     */
    private val seatViewList: ArrayList<GmSeatView> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        // Each missing config level or field falls back to the same default as the field
        // initialisers above.
        val configuration = ConfigManager.getActiveConfigPref()
            .get() as AppConfiguration?
        val clientCfg = configuration?.game_match_client_cfg
        var content = clientCfg?.match_query_cfg
        maxCheckResultRetryCount = content?.max_query_time ?: 5
        startQuerySecond = content?.start_query_second ?: 8
        queryInterval = content?.query_interval ?: 3
    }

    private var mBinding: FragmentGmMemberMatchBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding outlives view destruction. initView runs only on the first inflation, and
        // later calls return the same root with its listeners, timer and animation still in place.
        if (mBinding == null) {
            mBinding = FragmentGmMemberMatchBinding.inflate(
                inflater, container, false
            )
            initView()
        }
        return mBinding?.root
    }

    private fun initListener() {
        GmManager.addListener(this)
    }

    private fun initViewModelObserver() {
        // Created once per fragment, scoped to it through ViewModelProvider(this).
        if (gameMatchViewModel == null) {
            gameMatchViewModel = ViewModelProvider(this).get(
                GameMatchViewModel::class.java
            )
        }
        // Uses viewLifecycleOwner, which is why this is called from onViewCreated. Each true
        // emission tracks the quick-start click event with the current gameTy, matchType and
        // matchStartTs.
        gameMatchViewModel?.operationDone?.observeSticky(false, viewLifecycleOwner) { aBoolean: Boolean ->
            if (aBoolean) {
                sensorQuickStartGameClick(gameTy, matchType, matchStartTs)
            }
        }

    }

    override fun isShowGmRegisterGuideView() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModelObserver()
        initListener()
    }

    private fun initView() {
        val context: Context? = this.context
        if (context == null) {
            return
        }

        mBinding?.run {
            ImageLoader.loadResourceWithDefaults(ivTimeBg, DrawableRes2.matchTimeBg)
            ImageLoader.loadResourceWithDefaults(ivGameMatchingAnim, DrawableRes2.matchingAnim)
            ImageLoader.loadResourceWithDefaults(ivMatchingIcon, DrawableRes2.matchingIcon)
            setOnBackListener {
                onExitPage()
            }
            // A null or unparsable bgColor throws, so the catch applies the fixed default
            // background.
            try {
                clContainer.setBackgroundColor(Color.parseColor(bgColor))
            } catch (e: Throwable) {
                clContainer.setBackgroundColor(Color.parseColor("#2A2342"))
            }
            StatusBarUtils.applyStatusBarHeight(context, vStatusBar)
            titleBar.titleLayout.setBackgroundColor(Color.TRANSPARENT)
            titleBar.leftImg.setImageResource(DrawableRes2.backArrow)
            titleBar.leftImg.setPadding(10.dpToPx, 10.dpToPx, 10.dpToPx, 10.dpToPx)
            titleBar.rightImg.visibility = View.GONE
            titleBar.setBottomDivideWithVisibility(View.GONE)
            titleBar.middleTxt.setTextColor(Color.WHITE)
            titleBar.setMiddleTitle(gameName)
            titleBar.leftImg.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    this@GMMatchingFragment.onExitPage()
                }
            })
            titleBar.rightImg.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    val configuration = ConfigManager.getActiveConfigPref()
                        .get() as AppConfiguration?
                    val commonCfg = configuration?.h5_common_cfg
                    // When the configured URL is nullish the route is still built, with an empty
                    // url parameter.
                    var gameMatchUrl = commonCfg?.game_match_url
                    if (isNullish(gameMatchUrl)) {
                        AppState.isTestEnv()
                        gameMatchUrl = ""
                    }
                    Router.route("/webview")
                        .addParameter("url", gameMatchUrl)
                        .build()
                }
            })

            // Matching mode shows the time labels and starts the rotation; created-room mode keeps
            // the same space with invisible and shows the invite entry instead.
            if (!isCreate) {
                ivTimeBg.visible()
                tvMatching.visible()
                tvMatchTime.visible()
                tvMatchAvgTime.visible()
                startMatchingAnim()
            tvInviteFriend.gone()
                tvQuickStart.gone()
            } else {
            ivTimeBg.invisible()
            tvMatching.invisible()
            tvMatchTime.invisible()
            tvMatchAvgTime.invisible()
            ivGameMatchingAnim.invisible()
            tvInviteFriend.visible()
                tvQuickStart.gone()
            }

            // The displayed timer starts from view creation, not from matchStartTs, so the two can
            // differ.
            startShowMatchingTime(TimeUtils.currentTimeMillis() / 1000)

            val matchingInfo = GmManager.matchingInfo
            // Without matchingInfo the background, average time, seats and both button click
            // listeners are never set up.
            if (matchingInfo == null) {
                return
            }

            ImageLoader.loadUrlWithDefaults(ivBackground, matchingInfo.backgroundPic)
            updateAvgTs(matchingInfo.avgWaitTime)
            updateSeats(matchingInfo.gameSeats)
            tvInviteFriend.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    this@GMMatchingFragment.showInviteDialog()
                }
            })

            tvQuickStart.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    gameMatchViewModel?.quickStartGameMatch(gmId)
                }
            })
        }
    }

    override fun onGameViewAdded() {
    }

    override fun onGameStartPlaying() {
    }

    override fun onGameMatchingStop(errMsg: String?) {
        // Leaves to the root only while AppState.isInBackground is true; the error toast is shown
        // in every case.
        if (AppState.isInBackground) {
            NavigationManager.popToRoot()
        }
        showTextToast(errMsg)
    }

    override fun onEnterGameRoom(matchBean: GmMatchingBean, bean: GmGameRoomBean) {
        GmManager.logDebug("GMMatchingFragment onEnterGameRoom-- room:$bean")
        enterGameRoom(matchBean, bean)
    }

    override fun onMatchingSeatsChanged(bean: GmMatchingBean) {
        // Same refresh path as initView uses for the initial matchingInfo.
        updateAvgTs(bean.avgWaitTime)
        updateSeats(bean.gameSeats)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters from GmManager and stops the endless animation and the timer thread, which
        // would otherwise keep running after the fragment is gone.
        GmManager.removeListener(this)

        animator?.cancel()
        timer?.cancel()

        seatViewList.clear()

        inviteDialog?.dismissAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        isResume = true
        GmManager.logDebug("GMMatchingFragment onResume..")
    }

    override fun onPause() {
        super.onPause()
        isResume = false
        GmManager.logDebug("GMMatchingFragment onPause..")
    }

    private fun onExitPage() {
        // Reports the exit with the original match start time before leaving to the root.
        GmManager.exitGameMatching(fromPage, gameTy, matchType, matchStartTs)
        NavigationManager.popToRoot()
    }

    private fun startMatchingAnim() {
        if (mBinding != null) {
            mBinding?.ivGameMatchingAnim?.visible()
            // One 0 to 360 degree turn every 2000 ms, eased at both ends and repeated forever
            // until onDestroy cancels it.
            animator = ObjectAnimator.ofFloat(mBinding?.ivGameMatchingAnim, "rotation", 0.0f, 360.0f)
            animator?.duration = 2000
            animator?.interpolator = AccelerateDecelerateInterpolator()
            animator?.repeatCount = ValueAnimator.INFINITE
            animator?.start()
        }
    }

    private fun startShowMatchingTime(startTs: Long) {
        // Cancels any earlier timer so only one polling thread runs.
        timer?.cancel()
        timer = Timer("gm-matching")

        timer?.schedule(object : TimerTask() {
            override fun run() {
                // Runs on the timer thread right away and then every 1000 ms. For example, startTs
                // 100 and now 107 gives usedSecond 7, which is formatted on the main thread.
                val usedSecond = TimeUtils.currentTimeMillis() / 1000 - startTs
                ThreadUtils.runOnMainDelayedWithDefaults {
                    mBinding?.tvMatchTime?.setText(
                        DateTimeUtils.formatClockInt(usedSecond.toInt())
                    )
                }
                // Called on the timer thread, not the main thread.
                queryGameMatchingResult(usedSecond)
            }
        }, 0, 1000)
    }

    private fun queryGameMatchingResult(usedSecond: Long) {
        // Ticks while paused are dropped, not deferred, so a query second that falls in a pause is
        // skipped.
        if (!isResume) {
            GmManager.logDebug("queryGameMatchingResult, return, !isResume")
            return
        }
        if (retryCount > maxCheckResultRetryCount) {
            return
        }
        // With the defaults 8 and 3, queries fire at second 8 by the equality test, then at 9, 12,
        // 15 and so on by the modulo test.
        if (usedSecond == startQuerySecond || (usedSecond > startQuerySecond && usedSecond % queryInterval == 0L)) {
            GmManager.logDebug("start queryGameMatchingResult.. retryCount: $retryCount")
            gameMatchViewModel?.queryMatchResult {
                // Only a true answer uses up one of the allowed retries.
                if (it) {
                    retryCount++
                }
            }
        }
    }

    private fun updateAvgTs(avgWaitTime: Int) {
        mBinding?.run {
            // Formats avgWaitTime into the localized average-wait text.
            mBinding?.tvMatchAvgTime?.text =
                LocaleManager.getFormattedString(
                    GameErrorCode.avgWaitTimeFormat,
                    avgWaitTime
                )
        }
    }

    private fun updateSeats(gameSeats: List<GmSeatBean>?) {
        // A missing context or an empty or null seat list leaves the seats untouched.
        val context: Context? = this.context
        if (context == null) {
            return
        }
        val seatSize = gameSeats?.size ?: 0
        if (seatSize <= 0) {
            return
        }

        mBinding?.run {
            if (!hasCreatedSeat) {
                // 创建座位views, 座位碗口朝上
                val angleDifference = 360f / seatSize
                // Angle 0 in ConstraintLayout circular positioning is straight up, and angles run
                // clockwise. For 4 seats the step is 90, so seats 1 to 4 get 270, 0, 90 and 180
                // degrees: left, top, right and bottom.
                val angleOffset = 270
                val seatRadius = 80.dpToPx
                // The ring grows from 80dp to 90dp only when there are more than six seats.
                val adjustedRadius = if (seatSize > 6) 90.dpToPx else seatRadius

                for (index in 1..seatSize) {
                    val angle =
                        ((index - 1) * angleDifference + angleOffset) % 360

                    val seatView = GmSeatView(context)
                    seatView.id = View.generateViewId()
                    seatView.layoutParams =
                        ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        )
                    // The view must be in the container before clone, or its circle constraint
                    // would not be captured and applied.
                    clContainer.addView(seatView)

                    val constraintSet = ConstraintSet()
                    constraintSet.clone(clContainer)
                    constraintSet.constrainCircle(seatView.id, DialogViewIds.seatCircleCenter, adjustedRadius, angle)
                    constraintSet.applyTo(clContainer)

                    seatViewList.add(seatView)
                }
                hasCreatedSeat = true
            }

            var hostMemberId: Int? = null

            gameSeats?.forEachIndexed { seatIndex, seatBean ->
                val seatView = seatViewList.getOrNull(seatBean.seatIndex - 1)
                seatView?.bindData(seatBean)
                // The first seat flagged as host with a memberId wins; later host flags are
                // ignored.
                if (seatBean.memberId != null && seatBean.isHost && hostMemberId == null) {
                    hostMemberId = seatBean.memberId
                }
            }
            // When no seat is flagged as host, the occupied seat with the lowest seatIndex is
            // treated as host.
            if (hostMemberId == null) {
                // 找出第一个有内容的座位
                hostMemberId = gameSeats?.sortedBy {
                    it.seatIndex
                }?.firstOrNull {
                    it.memberId != null
                }?.memberId
            }
            val userId = AuthManager.getMemberManager().getCurrentMember().member_id
            // The Int id is turned into a string by the template so it can be compared with the
            // string member_id.
            val isKing = "$hostMemberId" == userId

            // Quick start appears only for the host of a created room; every other case hides it.
            if (isCreate && isKing){
                tvQuickStart.visible()
            }else{
                tvQuickStart.gone()
            }

        }
    }

    /**
     * 进入游戏房间
     */
    private fun enterGameRoom(matchBean: GmMatchingBean, bean: GmGameRoomBean) {
        // Match-start analytics is sent before the gates below, so it is recorded even when this
        // call does not route into the room.
        if (!isCreate) {
            // 非创建房间
            val matchEndTs = TimeUtils.currentTimeMillis() / 1000
            sensorMatchStartGame(fromPage, gameTy ?: -1, matchBean, matchStartTs, matchEndTs, bean.roomId)
        }

        // Continues only when AppState.isInBackground is true and the fragment is resumed;
        // otherwise it just logs.
        if (!AppState.isInBackground || !isResume) {
            GmManager.logDebug("GMMatchingFragment enterGameRoom-- isResume:$isResume, isAppVisible:${AppState.isInBackground} room:$bean")
            return
        }

        if (hasEnterRoom) {
            return
        }

        val topFragment = NavigationManager.getCurrentFragment()
        // Hands off only while this fragment type is on top of the navigation stack.
        if (topFragment !is GMMatchingFragment) {
            return
        }
        // Set before navigating so a repeated callback returns early above.
        hasEnterRoom = true

        GmManager.logDebug("GMMatchingFragment enterGameRoom-- isAppVisible:${AppState.isInBackground} room:$bean")

        // popToRoot is skipped after state is saved, but the live route below is still opened.
        if (!isStateSaved) {
            // 关闭匹配到的fragment
            NavigationManager.popToRoot()
        }

        // Opens the live room for the matched roomId with fixed entry-source values.
        Router.route("/friend/live")
            .addParameter(
                "live_params", LiveParamsBean().apply {
                    room_id = bean.roomId
                    n_type = 1
                    come_from = "casual_game"
                    enter_type = "quick_enter"
                }
            ).build()
    }

    /**
     * 神策打点-游戏匹配房间点击开始游戏
     */
    private fun sensorQuickStartGameClick(
        gameTy: Int?,
        matchType: Int?,
        createRoomStartTs: Long
    ) {
        // Missing gameTy or matchType are sent as -1.
        val baseEvent = BaseEvent("alrivio_mutual_click").apply {
            put("title", "create_game_room_start")
            put("element_content", gameTy ?: -1)
            put("mutual_object_id", matchType ?: -1)
            put("attachment_id", createRoomStartTs)
        }

        val analyticsApi = AnalyticsSdk.findPlugin(
            AnalyticsApi::class.java
        )
        analyticsApi?.track(baseEvent)
    }


    /**
     * 神策打点-开始游戏匹配
     */
    private fun sensorMatchStartGame(
        sensorTag: String?,
        gameTy: Int,
        matchBean: GmMatchingBean?,
        matchStartTs: Long,
        gameStartTs: Long,
        roomId: Int?
    ) {
        // Also returns for every call after the first, because the flag is set before tracking.
        if (hasSensorMatchingStart) {
            // 已发过了
            return
        }
        hasSensorMatchingStart = true

        val baseEvent = BaseEvent("alrivio_mutual_click").apply {
            put("title", "start_game_bymatch")
            put("element_content", gameTy)
            put("mutual_click_is_success", true)
            put("mutual_object_id", matchBean?.matchType ?: -1)
            put("attachment_id", matchStartTs)
            put("element_content_a", gameStartTs)
            // Maps the fromPage tag to a source label; null or any unlisted tag becomes "other".
            val elementContentB = when (sensorTag) {
                "GmReceiveInviteDialog" -> {
                    "game_bell"
                }

                "GameListFragment" -> {
                    "moregame"
                }

                "RecentGameViewGameListFragment" -> {
                    "moregame_played"
                }

                "GmRegisterGuideDialog" -> {
                    "new_gamepopup"
                }

                "GmSettlementDialog" -> {
                    "settlement"
                }

                "DiscoverFragment" -> {
                    "alrivio"
                }

                "RecentGameViewDiscoverAdapter" -> {
                    "alrivio_played"
                }

                "PushClick" -> {
                    "push"
                }
                "system_popup" -> {
                    "system_popup"
                }

                else -> {
                    "other"
                }
            }
            put("element_content_b", elementContentB)
            // A null matchBean yields -1 for both gmId and matchType, and a null roomId is sent as
            // 0.
            put("element_content_c", matchBean?.gmId ?: -1L)
            put("element_content_d", roomId ?: 0)
        }

        val analyticsApi = AnalyticsSdk.findPlugin(
            AnalyticsApi::class.java
        )
        analyticsApi?.track(baseEvent)
    }

    private fun showInviteDialog() {
        val gameTy = this.gameTy
        val matchType = this.matchType
        // Both ids are needed to build the dialog; a missing one shows a toast and nothing opens.
        if (gameTy == null) {
            showTextToast("game ty is null~")
            return
        }

        if (matchType == null) {
            showTextToast("match type is null~")
            return
        }

        val supportFragmentManager: FragmentManager? = this.fragmentManager

        if (supportFragmentManager != null) {
            // Kept in a field so onDestroy can dismiss it.
            inviteDialog = GmInviteDialog.create(gameTy, matchType)
            inviteDialog?.run {
                show(supportFragmentManager, "")
            }
        }
    }

    companion object {
        private const val TAG = "GMMatchingFragment"
    }
}
