/*
 * Drives a 60-second on-mic red-packet countdown for the current user in mode-24 rooms and reports
 * every change to registered listeners. Sign-mic info fetched from the API is kept as current and
 * previous snapshots, and refreshRedPacketState decides whether the countdown starts, stops, is
 * limited or is invalid. A 0-to-100 ValueAnimator produces the progress; when it reaches 100, a
 * reward claim is posted and the info is fetched again. While counting, a repeating main-thread
 * task pauses the countdown if the user has not spoken, and a SpeakerCache listener resumes it.
 * All state lives in shared object fields, and both handlers post to the main looper.
 */
package app.dranolor.floatview

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.animation.LinearInterpolator

import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.OnMicRedPacketBean
import com.cydanix.dranolor.dranolor_api.view.PublicLiveRedPackageView
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.member.Member
import com.alrivio.feature.config.bean.OnMicRpkConfigBean

import app.dranolor.state.DranoLorState
import app.errorhandling.ApiErrorHandler
import app.client.NetworkManager
import app.dranolor.api.DranoLorApi
import app.log2.LogFacade
import app.common2.AppState
import app.auth5.AuthManager
import app.locale2.LocaleManager
import app.router2.Router
import app.config2.ConfigManager

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

object RedPacketCountDown {

    /**
     * Shifted from currentRedPacket just before a new result replaces it. While it is null,
     * handlerInfoResult takes its first-load branch; this holds for the first two stored results
     * after reset.
     */
    private var previousRedPacket: OnMicRedPacketBean? = null

    private var currentRedPacket: OnMicRedPacketBean? = null

    /**
     * Last wallet score reported to listeners, or null after reset. notifyScoreGain treats null as
     * 0.
     */
    private var walletScore: Long? = null

    /**
     * Positive wallet_score difference between a new action-0 result and the previous snapshot,
     * for example 150 - 120 = 30. It is overwritten only when the gain is above zero, and is
     * cleared only by reset.
     */
    private var scoreGain: Long = 0

    private const val STATE_IDLE = 0

    private const val STATE_COUNTING_DOWN = 1

    private const val STATE_PAUSED = 2

    /**
     * Set only by resetToIdle; it matches the action code 5 sent there.
     */
    private const val STATE_RED_PACKET_INVALID = 5

    /**
     * Only STATE_COUNTING_DOWN blocks startCountDownReward. Every other state lets a new countdown
     * begin.
     */
    private var countDownState = STATE_IDLE

    private var countDownAnimator: ValueAnimator? = null
    /**
     * Holds degrees (0..360), not the animator's 0..100 value.
     */
    private var countDownProgress: Float = 0f
    /**
     * Reset to 60 on every start, which gives an animator duration of 60,000 ms.
     */
    private var countDownSeconds: Long = 60
    /**
     * Set when a reward dialog route is built, and it suppresses onCompleteAction. It is cleared
     * by reset and resetRewardShown.
     */
    private var rewardDialogShown = false

    /**
     * Cleared on every onRoomStateChanged call, minimized or not.
     */
    var uiCallback: ((Boolean) -> Unit)? = null

    /**
     * Invoked through invokeCompletionCallback, only for from == 1 and only while no reward dialog
     * has been shown.
     */
    var onCompleteAction: (() -> Unit)? = null

    // 数据监听器集合
    private val listeners = CopyOnWriteArrayList<RedPacketListener>()
    /**
     * 数据监听接口
     */
    interface RedPacketListener {
        // The data's action codes are 0 stopped, 1 limited, 2 progress, 3 paused, 4 resumed and 5
        // invalid.
        fun onDisplayUpdated(data: PublicLiveRedPackageView.RedPackageData)
        /**
         * 红包/状态变化（只关心数据与状态）
         * @param data 当前红包数据（可能为 null）
         * @param action 动作码
         */
        fun onRedPacketChanged(data: OnMicRedPacketBean?, action: Int)

        /**
         * 钱包分数更新
         * @param money 当前钱包分数
         */
        fun onWalletUpdated(money: Long)

        /**
         * 奖励到账
         * @param rewardMoney 本次到账分数
         */
        fun onRewardReceived(rewardMoney: Long)

        /**
         * 奖励错过
         * @param rewardMoney 本次错过分数
         */
        fun onRewardMissed(rewardMoney: Long)

        /**
         * 请求弹出提示（例如 Toast）
         * @param msg 文本
         * @param onlyInLive 是否仅在房间内显示
         */
        fun onToastRequested(msg: String, onlyInLive: Boolean)
    }

    /**
     * 注册监听
     */
    fun addListener(listener: RedPacketListener) {
        // The copy-on-write list lets listeners add or remove themselves during a dispatch without
        // breaking the iteration in progress.
        listeners.add(listener)
    }

    /**
     * 取消监听
     */
    fun removeListener(listener: RedPacketListener) {
        listeners.remove(listener)
    }

    // 1. 红包配置相关
    private fun getRedPacketConfig(): OnMicRpkConfigBean? {
        return ConfigManager.moduleConfig.get()?.sign_mic_red_packet_config
    }

    /**
     * Read once, on first access, so later config changes are not seen. It falls back to 7 days
     * when the config or the field is missing.
     */
    private val limitDay by lazy { getRedPacketConfig()?.new_user_limit_day ?: 7 }

    /**
     * Reserved for the retry timer; scheduleRetry and reset clear everything posted to it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Registration days whose dialog has already been shown, so a day's dialog appears at most
     * once until reset.
     */
    private val shownDays = HashMap<Int, Boolean>()

    /**
     * Branches on previousRedPacket. On first load it starts the retry loop and reports the
     * wallet. Otherwise action 0 records the gain, action 1 reports the reward as received or
     * missed, and any other action reports the wallet. Only results whose action is not 2 then
     * become the current snapshot and go on to dialog handling and the countdown decision.
     */
    private fun handlerInfoResult(data: OnMicRedPacketBean?, action: Int, from: Int) {
        LogFacade.info(
            TAG, "handlerInfoResult $action  from:$from"
        )
        if (previousRedPacket == null) {
            scheduleRetry()
            walletScore = data?.sign_mic?.wallet_score ?: 0
            dispatchToListeners { it.onWalletUpdated(walletScore ?: 0) }
        } else {
            when (action) {
                0 -> {
                    val currentScore = data?.sign_mic?.wallet_score ?: 0
                    val previousScore = previousRedPacket?.sign_mic?.wallet_score ?: 0
                    val gain = currentScore - previousScore
                    if (gain > 0) scoreGain = gain
                }

                1 -> {
                    // The reward counts as received only if extra_reward_score is above zero.
                    // Either way, listeners are given the wallet score, not the extra amount.
                    val extra = data?.sign_mic?.extra_reward_score ?: 0
                    val hasReward = extra > 0
                    walletScore = data?.sign_mic?.wallet_score
                    dispatchToListeners {
                        val money = walletScore ?: 0
                        if (hasReward) it.onRewardReceived(money) else it.onRewardMissed(money)
                        it.onWalletUpdated(money)
                    }
                }

                else -> {
                    walletScore = data?.sign_mic?.wallet_score
                    dispatchToListeners { it.onWalletUpdated(walletScore ?: 0) }
                }
            }
        }
        // Action 2 comes from fetchSelfRedPacketInfo and is only a wallet refresh, so the
        // snapshots, the dialog and the countdown are left alone.
        if (action != 2) {
            // The previous snapshot must be shifted before the current one is overwritten, or the
            // next gain would compare a result with itself.
            previousRedPacket = currentRedPacket
            currentRedPacket = data
            handleRedPacketDialog(from)
            refreshRedPacketState()
        }
    }

    /**
     * Re-sends the current snapshot with action -1 and re-arms itself. It therefore repeats every
     * 8 seconds until mainHandler is cleared.
     */
    private fun onRetryTimeout() {
        dispatchToListeners { it.onRedPacketChanged(currentRedPacket, -1) }
        scheduleRetry()
    }

    // 每 8 秒重新通知一次当前红包数据
    private fun scheduleRetry() {
        // Clearing first keeps at most one retry pending.
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.postDelayed({ onRetryTimeout() }, 8 * 1000L)
    }

    /**
     * A separate handler for the speak-check task, so clearing it does not cancel the retry timer.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var defaultCheckSpeakIntervalMs = 2000L
    private var defaultSpeakCheckIntervalMs = 2000L
    /**
     * Id of the member on mic 3, or an empty string when that member leaves.
     */
    private var speakingMemberId: String = ""

    /**
     * When the room is not minimized, it stops the countdown and the speak polling, detaches the
     * speaker listener and re-runs the validity check. That check may set the invalid state.
     */
    fun onRoomStateChanged(isMinimized: Boolean) {
        if (!isMinimized) {
            stopCountDownReward()
            handler.removeCallbacksAndMessages(null)
            SpeakerCache.removeListener(speakerListener)
            isRedPacketInvalid()
        }
        uiCallback = null
    }

    // 倒计时中若检测不到自己说话则暂停倒计时
    private val checkSpeakTask = object : Runnable {
        override fun run() {
            // A non-null result means the user was seen speaking within the configured window.
            val isCheckSpeak = SpeakerCache.getSpeaker(AuthManager.userId, getCheckSpeakIntervalMs()) != null
            LogFacade.info(TAG, "checkVoiceTask::isCheckSpeak=$isCheckSpeak，state=$countDownState")
            if (countDownState == STATE_COUNTING_DOWN) {
                if (!isCheckSpeak) pauseCountDownReward()
            }
            // Reposts itself whatever the state is, until handler is cleared by reset,
            // onRoomStateChanged or a new start.
            handler.postDelayed(this, getSpeakCheckIntervalMs())
        }
    }

    private val speakerListener = object : SpeakerCache.SpeakerListener {
        override fun onSpeakersChanged(speakers: ArrayList<String>) {
            LogFacade.info(TAG, "speakerListener::onSpeak::mCountDownState=${countDownState},speakers=${speakers}")
            // Resumes only from STATE_PAUSED, and only when the speaker list includes the user's
            // own id.
            if (countDownState == STATE_PAUSED) {
                if (speakers.contains(AuthManager.userId)) {
                    LogFacade.info(TAG, "speakerListener::onSpeak::resume red package from pause")
                    resumeCountDownReward()
                }
            }
        }
    }

    private const val TAG = "RedPacketDebug"

    /**
     * 重置所有状态并清理监听与回调
     */
    fun reset() {
        // Listeners are dropped first, so nothing is dispatched while the rest of the state is
        // torn down.
        clearListeners()
        mainHandler.removeCallbacksAndMessages(null)
        previousRedPacket = null
        currentRedPacket = null
        walletScore = null
        scoreGain = 0
        shownDays.clear()
        countDownAnimator?.cancel()
        countDownState = STATE_IDLE
        handler.removeCallbacksAndMessages(null)
        rewardDialogShown = false
    }

    /**
     * 重置「奖励弹窗已展示」标记
     */
    fun resetRewardShown() {
        rewardDialogShown = false
    }

    /**
     * 当麦位成员变化时调用
     * @param oldMember 变化前该麦位成员，可能为 null
     * @param newMember 变化后该麦位成员，可能为 null
     */
    fun onMicMemberChanged(oldMember: DranoLorMember?, newMember: DranoLorMember?) {
        // 仅处理模式 24 的房间
        if (DranoLorState.currentRoom?.mode != 24) return
        DranoLorState.currentRoom?.checkIsOwner(AuthManager.userId)
        when {
            (oldMember == null || !oldMember.isInMic()) && newMember?.isInMic() == true -> {
                val micMember = DranoLorState.currentRoom?.getMicStateInfoByMemberId(newMember.id)
                if (micMember != null && micMember.mic_num == 3) {
                    speakingMemberId = newMember.id ?: ""
                    if (newMember.id == AuthManager.userId) {
                        isRoomMinimized()
                        refreshRedPacketState()
                        dispatchToListeners {
                            // The tip is requested only when limit_status is not 1, and only
                            // inside the room.
                            if (currentRedPacket?.sign_mic?.limit_status != 1) {
                                it.onToastRequested(LocaleManager.getString2(StringRes2.mic_red_packet_tip), true)
                            }
                        }
                    }
                }
            }
            (oldMember != null && oldMember.isInMic()) && (newMember == null || !newMember.isInMic()) -> {
                if (speakingMemberId == oldMember.id) speakingMemberId = ""
                if (oldMember.id == AuthManager.userId) {
                    isRoomMinimized()
                    refreshRedPacketState()
                }
            }
            else -> return
        }
    }

    /**
     * 根据当前分数增益更新到账金额并通知监听
     */
    fun notifyScoreGain() {
        // Runs only after a positive gain was recorded. It reports the current snapshot's wallet
        // score: as missed if the earlier walletScore was null or 0, otherwise as received. For
        // example, walletScore null and a wallet of 50 gives onRewardMissed(50).
        if (scoreGain <= 0) return
        val wasZero = (walletScore ?: 0) <= 0
        walletScore = currentRedPacket?.sign_mic?.wallet_score ?: 0
        if ((walletScore ?: 0) > 0) {
            dispatchToListeners {
                if (wasZero) it.onRewardMissed(walletScore ?: return@dispatchToListeners) else it.onRewardReceived(
                    walletScore ?: return@dispatchToListeners
                )
            }
        }
    }

    /**
     * Pausing the animator keeps its progress, so resume continues from the same value.
     */
    private fun pauseCountDownReward() {
        if (countDownState == STATE_COUNTING_DOWN) {
            LogFacade.info(TAG, "pauseCountDownReward")
            countDownState = STATE_PAUSED
            countDownAnimator?.pause()
            dispatchToListeners {
                PublicLiveRedPackageView.RedPackageData().apply { action = 3 }
                    .also { data -> it.onDisplayUpdated(data) }
                it.onRedPacketChanged(currentRedPacket, 3)
            }
        }
    }

    private fun resumeCountDownReward() {
        if (countDownState == STATE_PAUSED) {
            LogFacade.info(TAG, "resumeCountDownReward")
            countDownState = STATE_COUNTING_DOWN
            countDownAnimator?.resume()
            dispatchToListeners {
                PublicLiveRedPackageView.RedPackageData().apply { action = 4 }
                    .also { data -> it.onDisplayUpdated(data) }
                it.onRedPacketChanged(currentRedPacket, 4)
            }
        }
    }

    /**
     * cancelCountDown first sends zero progress (action 2); listeners then receive action 1.
     */
    private fun enterLimitedState() {
        countDownState = STATE_IDLE
        cancelCountDown()
        dispatchToListeners {
            PublicLiveRedPackageView.RedPackageData().apply { action = 1 }
                .also { data -> it.onDisplayUpdated(data) }
            it.onRedPacketChanged(currentRedPacket, 1)
        }
    }

    /**
     * Despite the name, this sets STATE_RED_PACKET_INVALID, and it sends display data only, with
     * no onRedPacketChanged.
     */
    private fun resetToIdle() {
        countDownState = STATE_RED_PACKET_INVALID
        cancelCountDown()
        dispatchToListeners {
            PublicLiveRedPackageView.RedPackageData().apply { action = 5 }
                .also { data -> it.onDisplayUpdated(data) }
        }
    }

    fun fetchSelfRedPacketInfo() {
        val member = AuthManager.memberManager().getCurrentMember()
        // Action 2 makes handlerInfoResult update only the wallet.
        fetchRedPacketInfo(member, 2)
    }

    fun fetchRedPacketInfo(member: Member, action: Int = -1, from: Int = -1) {
        // Nothing is requested or dispatched for members who are not female.
        if (!member.isFemale) return
        NetworkManager.createService(DranoLorApi::class.java).getSignMicActivityInfo().enqueueApi {
            success { _, data ->
                handlerInfoResult(data, action, from)
            }
            error { _, _ ->
            }
            failure { _, e ->
                ApiErrorHandler.showException(AppState.context, e)
            }
        }
    }

    /**
     * Each start is a fresh 60-second run from 0, even when coming from STATE_PAUSED. It also arms
     * the speak check after one interval and attaches the speaker listener.
     */
    private fun startCountDownReward() {
        if (countDownState == STATE_COUNTING_DOWN) {
            LogFacade.info(TAG, "startCountDownReward::mCountDownState=${countDownState}, return")
            return
        } else {
            LogFacade.info(TAG, "startCountDownReward::mCountDownState=${countDownState}")
        }
        countDownState = STATE_COUNTING_DOWN
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(checkSpeakTask, getSpeakCheckIntervalMs())
        SpeakerCache.addListener(speakerListener)
        countDownSeconds = 60
        // Cancelling the old animator before replacing it stops two runs from feeding progress at
        // once.
        countDownAnimator?.cancel()
        countDownAnimator = createCountDownAnimator(countDownSeconds * 1000L)
        countDownAnimator?.addUpdateListener { animation -> onCountDownUpdate(animation) }
        countDownAnimator?.start()
        countDownAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit

            override fun onAnimationEnd(animation: Animator) {
                // cancel also triggers onAnimationEnd. Because the claim happens only when the
                // value is exactly 100, a mid-run cancel never claims a reward.
                val v = countDownAnimator?.animatedValue as? Float ?: 0f
                if (v == 100f) {
                    finishCountDown()
                }
            }

            override fun onAnimationCancel(animation: Animator) = Unit

            override fun onAnimationRepeat(animation: Animator) = Unit
        })
    }

    /**
     * Listeners receive zero progress (action 2) and then action 0.
     */
    private fun stopCountDownReward() {
        LogFacade.info(TAG, "stopCountDownReward")
        countDownState = STATE_IDLE
        cancelCountDown()
        dispatchToListeners {
            PublicLiveRedPackageView.RedPackageData().apply { action = 0 }
                .also { data -> it.onDisplayUpdated(data) }
            it.onRedPacketChanged(currentRedPacket, 0)
        }
        countDownAnimator?.cancel()
    }

    /**
     * Linear and run once, so with 60,000 ms the value is 50 at 30 seconds.
     */
    private fun createCountDownAnimator(countdownTime: Long): ValueAnimator {
        return ValueAnimator.ofFloat(0f, 100f).apply {
            duration = countdownTime
            interpolator = LinearInterpolator()
            repeatCount = 0
        }
    }

    private fun onCountDownUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as? Float ?: 0f
        // Converts the percent to degrees, so a value of 25 gives 90.
        countDownProgress = 360 * (value / 100f)
        dispatchToListeners {
            PublicLiveRedPackageView.RedPackageData().apply {
                action = 2
                this.countDownProgress = this@RedPacketCountDown.countDownProgress
            }.also { data -> it.onDisplayUpdated(data) }
        }
    }

    private fun finishCountDown() {
        // The state becomes STATE_IDLE before the claim, so a successful claim's
        // startCountDownReward is not blocked.
        countDownState = STATE_IDLE
        countDownProgress = 0f
        countDownAnimator?.cancel()
        claimReward()
    }

    /**
     * On success the countdown stops if the claim hit the limit (limit_status 1) and restarts
     * otherwise. The info is then refetched with action 1 so listeners hear received or missed. An
     * error re-runs the countdown decision instead.
     */
    private fun claimReward() {
        NetworkManager.createService(DranoLorApi::class.java).claimSignMicReward().enqueueApi {
            success { _, data ->
                if (data?.sign_mic?.limit_status == 1) {
                    stopCountDownReward()
                } else {
                    startCountDownReward()
                }
                fetchRedPacketInfo(AuthManager.memberManager().getCurrentMember(), 1)
            }
            error { _, _ ->
                refreshRedPacketState()
            }
            failure { _, e ->
                ApiErrorHandler.showException(AppState.context, e)
            }
        }
    }

    /**
     * Sends progress 0 with action 2 so any shown ring clears.
     */
    private fun cancelCountDown() {
        countDownAnimator?.cancel()
        countDownProgress = 0f
        dispatchToListeners {
            PublicLiveRedPackageView.RedPackageData().apply {
                action = 2
                countDownProgress = 0f
            }.also { data -> it.onDisplayUpdated(data) }
        }
    }

    fun isSelfOnMicThree(): Boolean {
        // Compares the id of the mic-3 member with the user's own id.
        return DranoLorState.currentRoom?.getMicMemberByMicNum(3)?.id == AuthManager.userId
    }

    /**
     * Invalid when there is no snapshot or register_nature_day exceeds limitDay; for example, with
     * limitDay 7, day 8 is invalid and day 7 is not. Each invalid result also calls resetToIdle.
     */
    private fun isRedPacketInvalid(): Boolean {
        val redPacket = currentRedPacket
        if (redPacket == null) {
            resetToIdle()
            return true
        }
        val registerNatureDay = redPacket.sign_mic?.register_nature_day ?: 0
        if (registerNatureDay > limitDay) {
            resetToIdle()
            return true
        }
        return false
    }

    /**
     * Checks apply in order: invalid, not a mode-24 room (stop), limited (limit_status 1), then
     * start only if the user is on mic 3, otherwise stop.
     */
    private fun refreshRedPacketState() {
        val redPacket = currentRedPacket
        isRoomMinimized()
        if (isRedPacketInvalid()) {
            return
        }
        // 仅在模式 24 的房间内倒计时
        if (DranoLorState.currentRoom?.mode != 24) {
            stopCountDownReward()
            return
        }
        if (redPacket?.sign_mic?.limit_status == 1) {
            enterLimitedState()
            return
        }
        if (isSelfOnMicThree()) {
            startCountDownReward()
        } else {
            stopCountDownReward()
        }
    }

    fun resetAndNotify(from: Int) {
        resetToIdle()
        invokeCompletionCallback(from)
    }

    /**
     * Returns false in every case, so its calls do not change the flow.
     */
    private fun isRoomMinimized(): Boolean = false

    /**
     * Gives the completion callback when there is no snapshot, the user is already signed, the day
     * is beyond limitDay or the day was already shown. In the mode-24 live room, when it is not
     * minimized, it signs without a dialog. Otherwise only from == 1 routes a dialog.
     */
    private fun handleRedPacketDialog(from: Int) {
        val redPacket = currentRedPacket
        if (redPacket == null) {
            invokeCompletionCallback(from)
            return
        }

        if (redPacket.sign_mic?.is_sign_flag == true) {
            invokeCompletionCallback(from)
            return
        }

        val day = currentRedPacket?.sign_mic?.register_nature_day ?: 0
        if (day > limitDay) {
            invokeCompletionCallback(from)
            return
        } else if (shownDays[day] == true) {
            invokeCompletionCallback(from)
            return
        }
        val mode = DranoLorState.currentRoom?.mode
        // A route result that is not a Boolean becomes null and counts as not true.
        val isMode24RoomTop = Router.navigate("/in/live_room") as? Boolean
        val isMinimized = Router.navigate("/friend/live/minimize") as? Boolean

        if (isMode24RoomTop == true && isMinimized != true && mode == 24) {
            requestRegisterDayReward()
            return
        }

        // Other sources return here without invoking the completion callback.
        if (from != 1) return

        var signScore = 0L
        // Takes the reward_score of the last entry matching the day, or 0 if none match.
        redPacket.sign_mic?.sign_day_data_list?.forEach {
            if (it.day == day) {
                signScore = it.reward_score
            }
        }
        if (day == 1) {
            Router.route("/on/mic/red_packet/dialog").build()
            // Passing day 1 makes the success path refetch with action 1 regardless of where the
            // user is.
            requestRegisterDayReward(day)
            shownDays[day] = true
            rewardDialogShown = true
        } else if (day in 2..limitDay) {
            Router.route("/new/user/red_packet/dialog").addParameter("amount", signScore).build()
            requestRegisterDayReward()
            shownDays[day] = true
            rewardDialogShown = true
        }
    }

    /**
     * After a successful sign, it refetches with action 1 (reward path) when in the unminimized
     * live room or when day is 1. Otherwise it uses action 0, which records the wallet gain.
     */
    private fun requestRegisterDayReward(day: Int = -1) {
        NetworkManager.createService(DranoLorApi::class.java).signMicActivity().enqueueApi {
            success { _, _ ->
                val isMode24RoomTop = Router.navigate("/in/live_room") as? Boolean
                val isMinimized = Router.navigate("/friend/live/minimize") as? Boolean
                if ((isMode24RoomTop == true && isMinimized != true) || day == 1) {
                    fetchRedPacketInfo(AuthManager.memberManager().getCurrentMember(), 1)
                } else {
                    fetchRedPacketInfo(AuthManager.memberManager().getCurrentMember(), 0)
                }
            }
            error { _, _ ->
            }
            failure { _, e ->
                ApiErrorHandler.showException(AppState.context, e)
            }
        }
    }

    private fun clearListeners() {
        listeners.clear()
    }

    private fun invokeCompletionCallback(from: Int) {
        if (from != 1) return
        if (!rewardDialogShown) {
            onCompleteAction?.invoke()
        }
    }

    private fun dispatchToListeners(run: (RedPacketListener) -> Unit) {
        // Runs synchronously on the caller's thread over a snapshot of the listener list.
        listeners.forEach { run(it) }
    }

    private fun getCheckSpeakIntervalMs(): Long {
        val config = ConfigManager.moduleConfig.get()
        // The configured seconds are used as SpeakerCache's speaking window, for example a default
        // of 2 gives 2000 ms.
        return (config?.tt_ab_switch?.ab_mic_red_packet?.check_speak_interval_seconds ?: 2) * 1000L
    }

    private fun getSpeakCheckIntervalMs(): Long {
        val config = ConfigManager.moduleConfig.get()
        // Reads the same config field as getCheckSpeakIntervalMs, here used as the polling delay
        // of checkSpeakTask.
        return (config?.tt_ab_switch?.ab_mic_red_packet?.check_speak_interval_seconds ?: 2) * 1000L
    }

}
