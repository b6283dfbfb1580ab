/*
 * Shows a fish-game PK room as a small centered dialog with the room's avatar, family level icon,
 * a nameplate chosen by layout direction, the theme title and, for upcoming rooms, a
 * once-per-second wait countdown. The companion show() puts the GameFishInfo and a source flag
 * into the arguments, onCreate reads them back, and onViewCreated then wires the clicks, binds the
 * data and starts collecting the view model. The source flag decides whether the Go button or the
 * rules button is visible. Any countdown lives in countdownJob and is cancelled in onDestroyView
 * before the binding is cleared.
 */
package com.velneto.game.fish.dialog

import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.util5.dpToPx
import app.config2.ConfigManager
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.log3.GameLogger
import app.router2.Router
import strings.ResourceStrings
import com.cydanix.ViewUtils
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.config.bean.AppConfiguration
import com.velneto.game.fish.bean.GameFishInfo
import com.velneto.game.fish.databinding.DialogGameFishPkBinding
import com.velneto.game.fish.viewmodel.GameFishViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * 游戏PK对战信息弹框
 */
class GameFishPKDialog : BaseDialogFragment() {

    /**
     * Scoped to this fragment; initViewModel collects its info flow so that rules fetched on
     * demand can open the rules dialog.
     */
    private val fishViewModel: GameFishViewModel by viewModels()

    /**
     * Stays null until onCreate reads the arguments; bindData and the click handlers do nothing
     * while it is null.
     */
    private var fishInfo: GameFishInfo? = null
    private var source: Int = SOURCE_GO

    /**
     * Holds at most one countdown coroutine, because every start calls stopCountdown before
     * launching a new one.
     */
    private var countdownJob: Job? = null

    /**
     * Held only in this field and not in the arguments, so a recreated instance starts with no
     * listener.
     */
    private var onGoClickListener: ((GameFishInfo) -> Unit)? = null

    /**
     * Inflated once per view and cleared in onDestroyView; every use goes through a null check, so
     * a late countdown tick does not touch a destroyed view.
     */
    internal var binding: DialogGameFishPkBinding? = null

    companion object {
        private const val KEY_FISH_INFO = "key_fish_info"

        private const val TAG = "GameFishPKDialog"

        /**
         * SOURCE_GO shows only the Go button and SOURCE_RULES shows only the rules button; any
         * other value hides both.
         */
        val SOURCE_GO = 1

        val SOURCE_RULES = 2

        /**
         * 检查对话框是否已经显示
         */
        fun isShowing(fragmentManager: FragmentManager?): Boolean {
            // Matches by TAG, so any fragment registered under that tag counts as showing.
            return fragmentManager?.findFragmentByTag(TAG) != null
        }

        fun show(fragmentManager: FragmentManager?, fishInfo: GameFishInfo?, source: Int) {
            // A null manager or null info is silently ignored, and a second call while one is
            // showing is dropped.
            if (fragmentManager == null || fishInfo == null) return
            if (isShowing(fragmentManager)) return // 已经显示，直接返回
            val dialog = GameFishPKDialog()
            dialog.arguments = Bundle().apply {
                putSerializable(KEY_FISH_INFO, fishInfo)
                putInt("source", source)
            }
            dialog.show(fragmentManager, TAG)
        }
    }

    /**
     * Each guard returns early, so a missing room, pkRoom or view leaves the views unfilled and
     * starts no countdown.
     */
    private fun bindData() {
        val fishInfo = this.fishInfo ?: return
        val room = fishInfo.room ?: return
        val pkRoom = room.pkRoom ?: return
        val binding = this.binding ?: return

        ImageLoader.loadUrlWithDefaults(binding.e, pkRoom.avatarUrl)

        // 家族等级图标
        val level =
            Router.route("/get/family/level/res")
                .addParameter("level", pkRoom.ext?.familyGrade?.grade ?: 0)?.build() as? Int
                ?: 0

        // The router result is expected to be a drawable id; a non-Int result becomes 0, as does a
        // missing grade.
        binding.f.setImageResource(level)

        binding.k?.text = pkRoom.ext?.nameplates ?: ""

        // Used as a string key into the config map, e.g. fighting level 3 looks up "3", and a
        // missing level falls back to "1".
        val fightingLevel = pkRoom.ext?.familyGrade?.fightingLevel ?: 1

        // 牌匾
        val levelData =
            (ConfigManager.getActiveConfigPref().get() as AppConfiguration?)?.family_app_config?.family_fighting_level_res?.get(
                fightingLevel.toString(),
            )
        val nameplate = levelData?.name_plate
        // Reads the same config entry as levelData, but takes its name_plate_ar field.
        val nameplateRtl =
            ((ConfigManager.getActiveConfigPref().get() as AppConfiguration?))?.family_app_config?.family_fighting_level_res?.get(
                fightingLevel.toString(),
            )?.name_plate_ar

        if (LocaleManager.isRtlLayout) {
            ImageLoader.loadUrlWithDefaults(binding.g, nameplateRtl)
        } else {
            ImageLoader.loadUrlWithDefaults(binding.g, nameplate)
        }

        // 设置房间主题标题
        binding.j.text = pkRoom.titleTheme

        // 根据房间状态开始相应的倒计时
        if (fishInfo.isUpcoming) {
            // Starts the timer only for upcoming rooms; any other room keeps the timer view l
            // hidden.
            startWaitingCountdown(fishInfo)
            ViewUtils.show(binding.l)
        } else {
            ViewUtils.hide(binding.l)
        }
    }

    /**
     * 格式化剩余时间(转成时分秒)
     * @param timeRemaining 剩余时间
     */
    internal fun getTimeString(timeRemaining: Long): String {
        // 计算小时、分钟和秒
        val h = timeRemaining % 86400 // 86400是一天的秒数
        // Days are dropped first, so hours range from 0 to 23. With hours above 0 the result is
        // hours:minutes, e.g. 3725 gives "01:02"; otherwise it is minutes:seconds, e.g. 125 gives
        // "02:05". 90000 wraps to 3600 and gives "01:00".
        val hours = h / 3600
        val minutes = (timeRemaining % 3600) / 60
        val seconds = timeRemaining % 60
        val formattedTime: String
        if (hours > 0) {
            formattedTime = String.format(Locale.ENGLISH, "%02d:%02d", hours, minutes)
        } else {
            formattedTime = String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds)
        }
        return formattedTime
    }

    private fun initView() {
        binding?.let {
            // 关闭按钮
            it.b.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
            }
            // 对战按钮
            it.c.setOnNoDoubleClickListener {
                // The listener runs before navigation, and the dialog is dismissed only after both
                // have run.
                fishInfo?.let { info ->
                    // 通知回调
                    onGoClickListener?.invoke(info)
                    navigateToLiveRoom(info)
                    dismissAllowingStateLoss()
                }
            }
            ViewUtils.setVisible(it.c, source == SOURCE_GO)
            // 规则按钮
            it.h.setOnNoDoubleClickListener {
                // With no rules loaded, this asks the view model for data and keeps the dialog
                // open; initViewModel opens the rules when the flow emits.
                if (fishInfo?.rules.isNullOrEmpty()) {
                    // 如果规则为空，请求数据
                    fishViewModel.requestFishInfo(1)
                } else {
                    GameFishRulesDialog.showRulesDialog(parentFragmentManager, fishInfo?.rules)
                    dismissAllowingStateLoss()
                }
            }

            ViewUtils.setVisible(it.h, source == SOURCE_RULES)
        }
    }

    private fun initViewModel() {
        // 观察规则数据的变化
        lifecycleScope.launchSafe {
            fishViewModel.info.collect {
                if (it.isClickEntry()) {
                    GameFishRulesDialog.showRulesDialog(parentFragmentManager, it.rules)
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * 跳转直播间
     */
    private fun navigateToLiveRoom(info: GameFishInfo) {
        val room = info.room
        // Without a room there is nothing to enter, so nothing is routed.
        if (room == null) return
        val roomId = room.id

        val params = LiveParamsBean()
        params.room_id = roomId
        // These fixed values describe how the live room was entered; n_type is passed through
        // unchanged.
        params.come_from = "farm_fish_game"
        params.enter_type = "open_fish_game"
        params.n_type = 1

        Router.route("/friend/live")
            .addParameter("live_params", params).build()
    }


    /**
     * 开始游戏倒计时
     */
    private fun startGameCountdown(info: GameFishInfo) {
        stopCountdown()
        countdownJob = lifecycleScope.launch {
            GameLogger.logInfo(TAG, "Game countdown started")
            while (isActive) {
                val remainSeconds = info.getGameRemainSeconds()
                binding?.l?.text = "Ends in ${getTimeString(remainSeconds)}"
                if (remainSeconds <= 0L) {
                    GameLogger.logInfo(TAG, "Game ended, dismissing dialog")
                    dismissAllowingStateLoss()
                    break
                }
                delay(1000L)
            }
        }
    }

    /**
     * 开始等待倒计时，倒计时结束后隐藏时间并关闭弹框
     */
    private fun startWaitingCountdown(info: GameFishInfo) {
        stopCountdown()
        // The wait time is recomputed from info on every tick, so delays between ticks do not pile
        // up as error in the shown value.
        countdownJob = lifecycleScope.launch {
            GameLogger.logInfo(TAG, "Waiting countdown started")
            while (isActive) {
                val waitSeconds = info.getWaitSecondsToStart()
                // For example, 65 seconds left shows the format string filled with "01:05".
                binding?.l?.text =
                    LocaleManager.getFormattedString(
                        ResourceStrings.WAITING_START_FORMAT,
                        getTimeString(waitSeconds),
                    )
                // Once the wait reaches zero or less, the timer is hidden and the dialog closes
                // instead of staying open.
                if (waitSeconds <= 0L) {
                    GameLogger.logInfo(TAG, "Game started, switching to game countdown")
                    binding?.l?.let { ViewUtils.hide(it) }
                    dismissAllowingStateLoss()
                    break
                }
                delay(1000L)
            }
        }
    }

    private fun stopCountdown() {
        // Cancellation stops the loop, because delay is cancellable and the loop checks isActive.
        countdownJob?.cancel()
        countdownJob = null
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast turns missing or mistyped arguments into null, which bindData then treats
        // as nothing to show.
        fishInfo = arguments?.getSerializable(KEY_FISH_INFO) as? GameFishInfo
        source = arguments?.getInt("source", SOURCE_GO) ?: SOURCE_GO
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Reuses an existing binding rather than inflating a second time.
        if (binding == null) {
            binding = DialogGameFishPkBinding.inflate(inflater, container, false)
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The countdown is stopped before the binding is cleared, so no tick writes to it
        // afterwards.
        stopCountdown()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Sets a fixed 304 by 150 dp window with no background, no dim and no decor padding; a tap
        // outside cancels the dialog.
        dialog?.window?.setLayout(304.dpToPx(), 150.dpToPx())
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.setDimAmount(0f)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives view d a software layer drawn with an anti-aliased, filtered and dithered paint.
        binding?.d?.let {
            val paint = Paint().apply {
                isAntiAlias = true
                isFilterBitmap = true
                isDither = true
            }
            it.setLayerType(View.LAYER_TYPE_SOFTWARE, paint)
        }

        // initView needs source from onCreate, and bindData may start the countdown, which writes
        // into views that already exist here.
        initView()
        bindData()
        initViewModel()
    }

    /**
     * 设置对战按钮点击监听器
     */
    fun setOnGoClickListener(listener: (GameFishInfo) -> Unit) {
        this.onGoClickListener = listener
    }
}
