/*
 * Live-room entry view for the mining game that switches between a car-full state and a countdown
 * state. update() sets the label text and background, the pulse animation and the entry animation,
 * using the six-room asset variant when setScene last stored that scene. updateCountDown rewrites
 * only the clock text. updateOnMicView fills the on-mic tip and starts a loop that alternates the
 * clock and the tip. Coroutines run in scopes supplied by the caller, and each restart cancels the
 * earlier job held in this view.
 */
package com.velneto.game.mining.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.config2.ConfigManager
import app.locale2.LocaleManager
import app.navigation.NavExtra
import app.router2.Router
import app.util5.DateTimeUtils
import app.utils.sound.ButtonAnimations
import anim.setLottieAnimation
import com.opensource.svgaplayer.SVGAParser
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.ViewUtils
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.config.bean.MiningGameConfig
import com.velneto.game.mining.MiningAnimAssets
import com.velneto.game.mining.MiningDrawables
import com.velneto.game.mining.MiningStrings
import com.velneto.game.mining.databinding.ViewMiningGameNotifyForLiveBinding
import guide.MiningGameRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * 直播间挖矿游戏入口视图。
 */
class MiningGameNotifyViewForLive @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Set to true the first time init runs outside edit mode.
     */
    private var isinitialled = false

    /**
     * Written by update and read by the text loop on every tick, so a later update changes what
     * the loop shows without restarting it.
     */
    private var mIsCarFull = false
    /** "richman_six_room" 或默认 */
    private var mScene: String? = null

    private var redPacketSwitch = false

    /**
     * Assigned in the init block, so every member can use it once the view is constructed.
     */
    lateinit var binding: ViewMiningGameNotifyForLiveBinding
    private val parser: SVGAParser

    /** 呼吸动画任务 */
    private var scaleAnimJob: Job? = null

    /** 文案交替显示任务 */
    private var loopTextJob: Job? = null

    init {
        // Passing this as the parent attaches the inflated layout directly under this FrameLayout.
        binding = ViewMiningGameNotifyForLiveBinding.inflate(LayoutInflater.from(context), this)
        parser = SVGAParser(getContext())

    }

    @SuppressLint("ClickableViewAccessibility")
    private fun init(onInitComplete: () -> Unit) {
        // In the layout editor preview the method returns before touching any state.
        if (isInEditMode) {
            return
        }
        if (!isinitialled) {
            isinitialled = true
        }
    }

    /**
     * 循环逻辑：
     * - 每隔 5 秒检查一次
     * - 若是满员模式 → 一直显示时间
     * - 若非满员模式 → 在时间与提示文案间切换
     */
    private fun showLoopText(componentScope: CoroutineScope) {
        // Cancelling first means the loop started here never runs twice at once, even when
        // updateOnMicView is called repeatedly.
        loopTextJob?.cancel()
        loopTextJob = componentScope.launchSafe {
            var showTimeText = false

            // 控制交替显示的频率（每 5 秒）
            while (isActive) {
                delay(5_000)
                // The flip happens before the views are updated. At 5 s the flag becomes true and
                // the clock shows, at 10 s the tip shows, and so on.
                showTimeText = !showTimeText

                // The car-full check runs on every tick, so while it holds only the clock is
                // visible even though the flag keeps flipping. When it clears, the next tick
                // resumes from whatever phase the flag is in.
                binding?.let { b ->
                    if (mIsCarFull) {
                        // 满员模式：一直显示时间
                        ViewUtils.show(b.text)
                        ViewUtils.hide(b.onMicTip)
                        return@let
                    }

                    if (showTimeText) {
                        // 显示时间（倒计时数字）
                        ViewUtils.show(b.text)
                        ViewUtils.hide(b.onMicTip)
                    } else {
                        // 显示提示文案
                        ViewUtils.hide(b.text)
                        ViewUtils.show(b.onMicTip)
                    }
                }
            }
        }
    }

    /**
     * 启动“开始时间”按钮的呼吸缩放动画。
     *
     * - 每隔 1100ms 触发一次动画
     */
    private fun startScaleAnim(coroutineScope: CoroutineScope, owner: LifecycleOwner) {
        // 先取消已有的动画任务
        stopScaleAnim()
        // repeatOnLifecycle cancels the inner block when the owner drops below STARTED and
        // relaunches it on return, so the pulse pauses while the screen is in the background.
        scaleAnimJob = coroutineScope.launchSafe {
            // 仅在 STARTED 状态下循环播放
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (isActive) {
                    // A fresh animator is built for the label on each pass, one every 1100 ms.
                    val anim = ButtonAnimations.pulseButtonSlow(binding.text)
                    anim.start()
                    // 等下次循环
                    delay(1100)
                }
            }
        }
    }

    /**
     * 停止动画
     */
    private fun stopScaleAnim() {
        // 取消上一次动画
        scaleAnimJob?.cancel()

    }


    /** Scene 切换：六人房使用新的入口位置 */
    fun setScene(scene: String) {
        // The scene is only stored here. The animation choice reads it on the next update call, so
        // an animation already on screen is not swapped.
        mScene = scene
        binding?.let { b ->
            if (scene == SCENE_RICH_MAN_SIX_ROOM) {
                // 调整动画视图的底部边距
                val lp = b.redPackageLottieAnimationView.layoutParams as? ViewGroup.MarginLayoutParams
                // The six-room scene raises the animation view by 8 dp. Any other scene resets the
                // margin to 0, so switching back undoes the offset.
                lp?.bottomMargin = ViewUtils.dp(8)
                b.redPackageLottieAnimationView.layoutParams = lp
            } else {
                val lp = b.redPackageLottieAnimationView.layoutParams as? ViewGroup.MarginLayoutParams
                lp?.bottomMargin = ViewUtils.dp(0)
                b.redPackageLottieAnimationView.layoutParams = lp
            }
        }
    }


    @SuppressLint("SetTextI18n")
    fun update(
        isCarFull: Boolean,
        childFragmentManager: FragmentManager,
        scope: CoroutineScope,
        owner:LifecycleOwner
    ) {
        // Stored before branching so that a text loop already running sees the new state on its
        // next tick.
        mIsCarFull = isCarFull
        init {
        }
        if (isCarFull) {
            // 开始按钮
            binding.text.text = LocaleManager.getString2(MiningStrings.carFullTip)
            binding.text.setBackgroundResource(MiningDrawables.carFullTextBg)
            // 启动动画
            startScaleAnim(scope,owner)

            // Selects the six-room asset only when mScene equals the six-room key; any other
            // value, including null, gets the default asset.
            val animRes = if (mScene == SCENE_RICH_MAN_SIX_ROOM)
                MiningAnimAssets.sixRoomCarFullAnim
            else
                MiningAnimAssets.carFullAnim

            // Config is read on each call. A missing config or apmConfig compares as not true, so
            // it falls through to the plain setAnimation path.
            val config: AppConfiguration? = ConfigManager.getActiveConfig().get() as AppConfiguration?
            val x = config?.apmConfig
            if (x?.is_open_anim_memory_optimize_in_room==true) {

                // 开启动画内存优化时使用优化的加载方式
                binding.redPackageLottieAnimationView.setLottieAnimation(animRes, MiningDrawables.carFullAnimPlaceholder)
            } else {
                // 回退到原方式
                binding.redPackageLottieAnimationView.setAnimation(animRes)
            }
        } else {
            // 开始时间
            binding.text.text = "00:00"
            // "00:00" stays until updateCountDown supplies real remaining time.
            binding.text.setBackgroundResource(MiningDrawables.countDownTextBg)
            // 停止动画
            stopScaleAnim()
            val animRes = if (mScene == SCENE_RICH_MAN_SIX_ROOM)
                MiningAnimAssets.sixRoomCountDownAnim
            else
                MiningAnimAssets.countDownAnim
            val config: AppConfiguration? = ConfigManager.getActiveConfig().get() as AppConfiguration?
            val x = config?.apmConfig
            if (x?.is_open_anim_memory_optimize_in_room==true) {

                // 开启动画内存优化时使用优化的加载方式
                binding.redPackageLottieAnimationView.setLottieAnimation(animRes, MiningDrawables.countDownAnimPlaceholder)
            } else {
                // 回退到原方式
                binding.redPackageLottieAnimationView.setAnimation(animRes)
            }
        }
        // 点击入口跳转到挖矿游戏
        setOnClickListener { v ->
            Router.route("/open/game/mining").withExtra(NavExtra(fragmentManager = childFragmentManager)).go()
            // Each update replaces the click listener, so the route receives the
            // childFragmentManager from the latest call. The click is then reported to the
            // analytics auto-track helper.
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }




    /**
     * Only the label text changes; the background and animation stay as update left them. If
     * called in the car-full state, it overwrites the car-full tip text.
     */
    fun updateCountDown(remainSeconds: Long) {
        // 每次刷新文本
        binding.text.text = DateTimeUtils.formatClockInt(remainSeconds.toInt())
    }
    @SuppressLint("SetTextI18n")
    fun updateOnMicView(isMeOnMic: Boolean,componentScope: CoroutineScope) {
        val binding = binding
        // Stays false when the config or its mining section is null, which leaves the tip
        // untouched.
        var roomLiveMicOpen = false
        val configuration: AppConfiguration? = ConfigManager.getActiveConfig().get() as AppConfiguration?
        if (configuration != null) {
            val miningGameCfg: MiningGameConfig? = configuration.miningGameCfg
            if (miningGameCfg != null) {
                roomLiveMicOpen = miningGameCfg.isOpenOnMicEntry
            }
        }
        val repository = MiningGameRepository
        val currentMineLevel = repository.currentMiningInfo.currentMineLevel()

        // Both conditions must hold. For example, with the entry enabled but mine level 2, nothing
        // is updated and no loop starts.
        if (roomLiveMicOpen && currentMineLevel >= 3) {
            // On mic, the tip shows the rate bonus; for example, a liveAddRate of 10 gives "+10%".
            // Off mic, it shows the localized join-mic prompt.
            binding.onMicTip.text = if (isMeOnMic) "+" + repository.currentMiningInfo.miningData.liveAddRate + "%" else LocaleManager.getString2(
                MiningStrings.joinMicTip
            )
            if (isMeOnMic) {
                // The on-mic icon sits to the left of the tip with 4 dp padding. The off-mic
                // branch clears both, so the icon does not linger after leaving the mic.
                val drawable: Drawable? = ContextCompat.getDrawable(context, MiningDrawables.onMicRateIcon)
                binding.onMicTip.setCompoundDrawablePadding(ViewUtils.dp(4))
                binding.onMicTip.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null)
            }else{
                binding.onMicTip.setCompoundDrawablePadding(ViewUtils.dp(0))
                binding.onMicTip.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
            }
            // Each call that passes the check restarts the alternation loop in componentScope.
            showLoopText(componentScope)
        }

    }

    companion object {

        /** 直播间拖拽坐标的 Key  */
        private const val KEY_DRAG_OVER_X = "key_mininggamenotifyviewforlive_drag_over_x"
        private const val KEY_DRAG_OVER_Y = "key_mininggamenotifyviewforlive_drag_over_y"

        /**
         * Compared against the stored scene in setScene and in both branches of update.
         */
        const val SCENE_RICH_MAN_SIX_ROOM = "richman_six_room"
    }
}
