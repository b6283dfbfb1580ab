/*
 * Shows a family mining activity banner, only in the user's own family room, driven by
 * MineLevelState pushed through bindData. setLifecycle must run first: it supplies the coroutine
 * scope, and without it bindData stores the data but draws nothing. State 0 (stopped) shows a
 * collapsed countdown only inside the preheat window before the deadline. State 1 (running) shows
 * a progress bar, a reward fly-in and a level-up pulse, and slides open a detail panel. A
 * countdown coroutine ticks the clock and, at the deadline, switches a stopped state to running
 * and rebinds, or hides a finished running state.
 */
package com.cydanix.dranolor.dranolor_api.view

import app.utils.sound.ButtonAnimations
import config.ConfigStore
import app.fly.FlyAnimator
import app.dranolor.state.DranoLorState
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.mining.MineLevelState
import app.router2.Router
import app.date.TimeUtils
import app.util5.DateTimeUtils
import app.util5.NumberFormatter

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope

import com.cydanix.dp
import com.cydanix.gone
import com.cydanix.visible
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveFamilyMiningActivityViewBinding
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.config.bean.MiningGameConfig
import com.velneto.game.mining.databinding.ViewMiningGameStealAnimBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Observes the host lifecycle but reacts only to ON_DESTROY.
 */
class FamilyMiningActivityView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), LifecycleEventObserver {
    private var mBinding: PublicLiveFamilyMiningActivityViewBinding? = null
    private var coroutineScope: LifecycleCoroutineScope? = null
    private var currentData: MineLevelState? = null
    /**
     * Previous value of currentData, used only to detect a level rise; after a countdown rebind it
     * is the same object as currentData, so no level-up is seen then.
     */
    private var lastData: MineLevelState? = null
    /**
     * At most one countdown runs; updateCommonUI cancels this before starting another.
     */
    private var countDownJob: Job? = null
    /**
     * Set by closeDetailView and cleared by openDetailView and by each stopped-state bind, so
     * running updates keep the panel collapsed once the user closed it.
     */
    private var manualClosed = false
    /**
     * Created lazily and reset to null in the fly-finished callback.
     */
    private var flyAnim: FlyAnimator? = null
    private var redPacketAnim: AnimatorSet? = null

    init {
        mBinding =
            PublicLiveFamilyMiningActivityViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The room check comes before the data is stored, so outside the own family room currentData
     * and lastData stay unchanged.
     */
    fun bindData(data: MineLevelState?) {
        val currentRoom = DranoLorState.currentRoom
        if (currentRoom == null || !currentRoom.isSelfFamilyRoom()) {
            this.gone()
            return
        }
        lastData = currentData
        currentData = data
        // No scope yet means the data is kept but not rendered.
        val coroutineScope = coroutineScope ?: return
        coroutineScope.launchSafe {
            if (data == null) {
                this@FamilyMiningActivityView.gone()
                log("bindData data == null")
                return@launchSafe
            }
            // A missing preheat falls back to the configured value, else 600 seconds; this mutates
            // the passed object. Preheat is compared against seconds left in updateStateStopView.
            if (data.preheatTime <= 0) {
                val activeConfig = ConfigStore.appConfigPref().get()
                var defaultTime = 600L
                val appConfiguration: AppConfiguration? = activeConfig as AppConfiguration?
                val miningGameConfig: MiningGameConfig? = appConfiguration?.miningGameCfg
                if (appConfiguration != null && miningGameConfig != null) {
                    defaultTime = miningGameConfig.fmaPreheatTime
                }
                data.preheatTime = defaultTime
            }
            // Any other state skips the state view but still gets the common UI and countdown.
            when (data.state) {
                // FMA_STATE_STOPPED
                0 -> updateStateStopView(data)
                // FMA_STATE_RUNNING
                1 -> {
                    stopRedPacketAnim()
                    updateStateRunningView(data)
                }
            }
            // Runs after the state view so listeners and the countdown always match the latest
            // data.
            updateCommonUI(data)
        }
    }

    /**
     * Call once before bindData; it registers the observer, keeps the lifecycle scope and applies
     * RTL mirroring.
     */
    fun setLifecycle(lifecycleOwner: Lifecycle) {
        lifecycleOwner.addObserver(this)
        coroutineScope = lifecycleOwner.coroutineScope
        initView()
    }

    private fun initView() {
        val binding = mBinding ?: return
        if (LocaleManager.isRtlLayout) {
            binding.fmaIvCar.scaleX = -1f
            binding.fmaBg.scaleX = -1f
            binding.fmaIvCloseArrow.scaleX = -1f
            binding.fmaTvOpenCountdown.scaleX = -1f
            binding.fmaTvOpenCountdown.textScaleX = -1f
        }
        // An empty listener makes the panel clickable, so taps on it are consumed and do not reach
        // views beneath.
        binding.fmaContent.setOnClickListener { }
    }

    @SuppressLint("SetTextI18n")
    private suspend fun updateCommonUI(data: MineLevelState) {
        mBinding?.let { binding ->
            binding.fmaIvCar.setOnNoDoubleClickListener {
                if (data.state == 1) {
                    openDetailView()
                }
            }
            binding.fmaTvOpenCountdown.setOnNoDoubleClickListener {
                if (data.state == 1) {
                    openDetailView()
                }
            }
            binding.fmaIvCloseArrow.setOnNoDoubleClickListener { closeDetailView() }
            binding.vCloseArea.setOnNoDoubleClickListener { closeDetailView() }
            binding.fmaIvHelp.setOnNoDoubleClickListener { showIntroDialog() }
            countDownJob?.cancel()
            countDownJob = preciseCountdown(
                data.countDownDeadline,
                { leftTime ->
                    val clock = DateTimeUtils.formatClockInt(leftTime)
                    binding.fmaTvCountdown.text = clock
                    when (data.state) {
                        // Running state adds " >" to show the tab can be tapped open.
                        0 -> binding.fmaTvOpenCountdown.text = clock
                        1 -> binding.fmaTvOpenCountdown.text = "$clock >"
                    }
                },
                {
                    // Reads currentData rather than the captured data, so a newer bind decides
                    // what happens at the deadline.
                    val state = currentData?.state
                    when (state) {
                        0 -> {
                            // Stopped becomes running: with duration 300 and now 1000 s, the new
                            // deadline is 1300. mineralNum is zeroed so the rebind plays no reward
                            // animation.
                            currentData?.state = 1
                            currentData?.mineralNum = 0L
                            val leftTime = data.duration
                            currentData?.countDownDeadline = TimeUtils.currentTimeMillis() / 1000 + leftTime
                            log("bindData  countdown FMA_STATE_STOPPED $currentData")
                            // Rebinding launches a fresh coroutine, which cancels this countdown
                            // and starts a new one.
                            bindData(currentData)
                        }

                        1 -> {
                            currentData = null
                            this.gone()
                            log("bindData  countdown FMA_STATE_RUNNING gone $currentData")
                        }
                    }
                })
        }
    }

    @SuppressLint("SetTextI18n")
    private suspend fun updateStateRunningView(data: MineLevelState) {
        val binding = mBinding ?: return
        // A positive mineral gain flies the member's avatar and amount from the car.
        if (data.mineralNum > 0) {
            showRewardAnim(data.member?.avatar_url, data.mineralNum)
        }
        binding.fmaProgress.max = 100

        // With no previous state, a default instance serves as the level baseline.
        val lastData = lastData ?: MineLevelState()
        // On a level rise, the previous level's target is shown full at 100% and the red packet
        // pulses for 2 s before the new level is drawn.
        if (data.level > lastData.level) {
            binding.fmaProgress.progress = 100
            binding.fmaTvProgress.text =
                "${NumberFormatter.formatWithSuffix(lastData.levelUpMineralVal)}/${NumberFormatter.formatWithSuffix(lastData.levelUpMineralVal)} (100%)"
            showRedPacketAnim()
            delay(2000)
        }

        stopRedPacketAnim()

        // For example, 250 of 1000 gives 25. A zero target gives Infinity and clamps to 100, or
        // NaN for 0/0, which converts to 0. Any exception also yields 0.
        val percent = try {
            var result = (100 * (data.mineralVal.toFloat() / data.levelUpMineralVal)).toInt()
            when {
                result < 0 -> result = 0
                result > 100 -> result = 100
            }
            result
        } catch (e: Throwable) {
            0
        }
        binding.fmaProgress.progress = percent
        val bracketsPercentStr = "($percent%)"
        binding.fmaTvProgress.text =
            "${NumberFormatter.formatWithSuffix(data.mineralVal)}/${NumberFormatter.formatWithSuffix(data.levelUpMineralVal)} $bracketsPercentStr"
        this.visible()

        // The tab is hidden first; it reappears only when the user had closed the panel, otherwise
        // the panel slides open.
        binding.fmaTvOpenCountdown.gone()
        if (manualClosed) {
            // 手动关闭了详情视图，保持状态
            binding.fmaTvOpenCountdown.visible()
            binding.fmaContent.gone()
        } else {
            openDetailView()
        }
    }

    private fun updateStateStopView(data: MineLevelState) {
        manualClosed = false
        val binding = mBinding ?: return

        // A non-positive deadline means nothing is scheduled, so the view hides and drops its
        // data.
        if (data.countDownDeadline <= 0) {
            this.gone()
            log("updateStateStopView startTs <= 0")
            currentData = null
            return
        }

        // Seconds until start. With deadline now+500 and preheat 600 the tab shows; with now+700
        // the view hides, but the countdown from updateCommonUI still runs and flips it to running
        // at the deadline.
        val remainTime = data.countDownDeadline - TimeUtils.currentTimeMillis() / 1000
        if (remainTime <= data.preheatTime) {
            // 预热期间展示
            binding.fmaContent.gone()
            binding.fmaTvOpenCountdown.visible()
            this.visible()
        } else {
            this.gone()
            log("updateStateStopView remainTime > data.preheatTime")
        }
    }

    private fun showRedPacketAnim() {
        val binding = mBinding ?: return
        // Cancels any earlier pulse so only one animator drives the red packet.
        redPacketAnim?.cancel()
        redPacketAnim = ButtonAnimations.pulseButtonSlow(binding.fmaIvRedPacket)?.apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}

                override fun onAnimationEnd(animator: Animator) {}

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}
            })
        }
        redPacketAnim?.start()
    }

    private fun stopRedPacketAnim() {
        redPacketAnim?.cancel()
    }

    /**
     * Needs a parent ViewGroup to host the flying view. Both points come from the car's screen
     * position, 100 dp lower; the x offset is -130 dp in RTL and +10 dp otherwise. midPoint keeps
     * that x at the car's height.
     */
    private fun showRewardAnim(avatarUrl: String?, totalGold: Long) {
        val context = this.context ?: return
        val fatherView = getFatherView() ?: return
        val binding = mBinding ?: return
        if (flyAnim == null) {
            flyAnim = FlyAnimator()
        }
        val animPoint = getPointF(binding.fmaIvCar)

        val dialogBinding = ViewMiningGameStealAnimBinding.inflate(
            LayoutInflater.from(context), fatherView, false
        )
        dialogBinding.numberView.numberText = NumberFormatter.formatWithSuffix(totalGold)
        dialogBinding.ivAvatar.visible()
        ImageLoader.loadUrlWithDefaults(dialogBinding.ivAvatar, avatarUrl, isCircle = true)
        val smallPoint = if (LocaleManager.isRtlLayout) PointF(
            animPoint.x - dp(130), animPoint.y + dp(100)
        ) else PointF(
            animPoint.x + dp(10), animPoint.y + dp(100)
        )
        val midPoint = PointF(smallPoint.x, animPoint.y)

        flyAnim?.fly(fatherView, dialogBinding.root, smallPoint, midPoint, 3500L) {
            flyAnim = null
        }
    }

    /**
     * Runs on Default and switches to Main for each callback. An already-passed deadline finishes
     * at once. The 800 ms step, shorter than a second, keeps the shown seconds from skipping a
     * value. Returns null when no scope is set.
     */
    private suspend fun preciseCountdown(
        endTime: Long, onTick: (Int) -> Unit, onFinish: () -> Unit
    ): Job? {
        return coroutineScope?.launchSafe(Dispatchers.Default) {
            val total = endTime - TimeUtils.currentTimeMillis() / 1000
            if (total <= 0) {
                withContext(Dispatchers.Main) { onFinish.invoke() }
                return@launchSafe
            }

            while (isActive) {
                // 秒级时间戳
                val currentSec = TimeUtils.currentTimeMillis() / 1000
                // Seconds left, truncated to Int for the clock formatter.
                val remaining = (endTime - currentSec).toInt()
                if (remaining <= 0) {
                    // 在主线程通知完成
                    withContext(Dispatchers.Main) { onFinish() }
                    break
                }

                // 主线程更新UI
                withContext(Dispatchers.Main) { onTick(remaining) }
                delay(800)
            }
        }
    }

    /**
     * measure(0, 0) uses unspecified specs, giving a width even while the view is gone. The start
     * translation is set before starting to avoid a one-frame jump. Slide-in enters from the left
     * (right in RTL), and slide-out reverses this. The started 500 ms animator is returned so
     * callers can attach listeners.
     */
    private fun showSlideInOrOutAnim(targetView: View, isIn: Boolean): ObjectAnimator {
        targetView.measure(0, 0)
        val width = targetView.measuredWidth
        targetView.translationX = if (isIn) {
            if (LocaleManager.isRtlLayout) width.toFloat() else -width.toFloat()
        } else 0f
        return if (isIn) {
            if (LocaleManager.isRtlLayout) {
                ObjectAnimator.ofFloat(targetView, "translationX", width.toFloat(), 0f)
            } else {
                ObjectAnimator.ofFloat(targetView, "translationX", -width.toFloat(), 0f)
            }
        } else {
            if (LocaleManager.isRtlLayout) {
                ObjectAnimator.ofFloat(targetView, "translationX", 0f, width.toFloat())
            } else {
                ObjectAnimator.ofFloat(targetView, "translationX", 0f, -width.toFloat())
            }
        }.apply {
            duration = 500
            start()
        }
    }

    private fun getFatherView(): ViewGroup? {
        return parent as? ViewGroup
    }

    /**
     * Absolute screen coordinates of the view's top-left corner.
     */
    private fun getPointF(view: View): PointF {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return PointF(location[0].toFloat(), location[1].toFloat())
    }

    private fun showIntroDialog() {
        Router.route("/mining/family/activity/intro").navigate()
    }

    /**
     * Returns early when already visible, so repeated running binds do not replay the slide.
     */
    private fun openDetailView() {
        val binding = mBinding ?: return
        if (binding.fmaContent.visibility == View.VISIBLE) {
            return
        }
        showSlideInOrOutAnim(binding.fmaContent, true)
        binding.fmaContent.visible()
        binding.fmaTvOpenCountdown.gone()
        manualClosed = false
    }

    /**
     * manualClosed is set at once, but the panel hides and the tab returns only when the slide-out
     * ends.
     */
    private fun closeDetailView() {
        val binding = mBinding ?: return
        manualClosed = true
        showSlideInOrOutAnim(binding.fmaContent, false).addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                binding.fmaContent.gone()
                binding.fmaTvOpenCountdown.visible()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * Stops only the animations; the countdown lives in the lifecycle scope.
     */
    private fun onDestroy() {
        stopRedPacketAnim()
        flyAnim?.cancelAnimation()
    }

    private fun log(msg: String) {
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> onDestroy()
            else -> {}
        }
    }

    companion object {
        const val TAG = "FMA"
    }
}
