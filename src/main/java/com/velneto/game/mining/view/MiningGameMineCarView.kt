/*
 * Draws a mine cart in one of two layouts: a collecting cart with a progress bar, a countdown, an
 * ore-drop animation and mineral images that change with fill level, or a full cart with a claim
 * button and the loaded amount. updateMineCar picks the layout from the bean and swaps the two in
 * a viewScope coroutine, after cancelling any earlier swap and its button animators. The
 * collecting branch then calls updateMineProcess, which turns elapsed seconds into a capped amount
 * and a 0–100 progress value that drives updateProgress. Tapping the cart, the weak-guide tips or
 * the strong guide all go through onClickClaim, which resets to the collecting layout before
 * calling onClickClaimListener. Looping pulse and guide animations follow a LifecycleOwner's
 * STARTED state, and destroy cancels them along with viewScope.
 */
package com.velneto.game.mining.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cydanix.AnimationUtils2
import com.cydanix.MoneyUtil
import com.cydanix.ViewAnimations
import com.cydanix.dp
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.velneto.game.mining.R
import com.velneto.game.mining.bean.MiningGameInfoBean
import com.velneto.game.mining.databinding.ViewMiningGameMineCarConatinerBinding
import app.util5.NumberFormatter
import app.util5.DateTimeUtils
import app.utils.sound.AnalyticsTracker2
import app.utils.sound.ButtonAnimations
import app.utils.sound.SpanTextUtils
import guide.StrongGuideManager
import helper.WeakGuideAnimator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import logging.Logger
import resource.ResourceHelper

class MiningGameMineCarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Inflated with this view as parent, so the full-cart and collecting-cart parts become
     * children of this layout.
     */
    private val binding: ViewMiningGameMineCarConatinerBinding =
        ViewMiningGameMineCarConatinerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Holds the last bean passed to updateMineCar; resetCarToUnFullInitState resets progress and
     * countdown only once this is non-null.
     */
    private var mBean: MiningGameInfoBean? = null

    /**
     * Called after the view has reset itself to the collecting layout, with the full cart's claim
     * button as the clicked view.
     */
    var onClickClaimListener: OnClickListener? = null

    /**
     * The current progress-bar stepping job, cancelled by the next showProgressAnim call.
     */
    private var progressAnimJob: Job? = null

    /**
     * These jobs swap the full and collecting layouts; updateMineCar cancels both before starting
     * either, so only the latest state change runs.
     */
    private var carFullJob: Job? = null
    private var carUnFullJob: Job? = null

    private var claimButtonAnimJob: Job? = null
    private var guideAnimJob: Job? = null

    /**
     * Animators started during those swaps: 1 and 3 scale out a claim button, 2 fades in the full
     * cart's button and 4 fades out the collecting cart's; updateMineCar cancels all four on each
     * call.
     */
    private var claimButtonAnim1: ViewPropertyAnimator? = null
    private var claimButtonAnim2: ViewPropertyAnimator? = null
    private var claimButtonAnim3: ViewPropertyAnimator? = null
    private var claimButtonAnim4: ViewPropertyAnimator? = null

    /**
     * Runs layout swaps and mineral fades on the main thread; destroy cancels it, and a cancelled
     * CoroutineScope cannot be reused.
     */
    private val viewScope = CoroutineScope(Dispatchers.Main)

    init {
        // Lets child views draw past this layout's bounds.
        clipChildren = false
    }

    /**
     * The reset runs before the listener is called, so the collecting layout is already showing
     * when the listener runs.
     */
    private fun onClickClaim() {
        onClickClaimBefore()
        onClickClaimListener?.onClick(binding.mineCarFull.claimButton)
    }

    /**
     * Shows the collecting layout with an opaque claim button and a hidden mineral count.
     */
    private fun resetCarToUnFullInitState() {
        binding.mineCarFull.root.hide()

        binding.mineCarUnFull.root.show()
        binding.mineCarUnFull.claimButton.show()
        binding.mineCarUnFull.claimButton.alpha = 1f
        if (mBean != null) {
            updateProgress(0)
            updateCountDown(0)
        }
        binding.mineCarUnFull.mineralCount.root.hide()
    }

    /**
     * Steps the progress bar up over about one second; a decrease or no change is applied at once.
     * increment is diff*32/1000, so steps is 1000/32 = 31.25 whatever diff is, and the loop always
     * runs 32 times, 32 ms apart. Example: going from 20 to 70 gives increment 1.6, so the bar
     * shows 21, 23, 24 and so on, then exactly 70 at the end.
     */
    private fun showProgressAnim(newProgress: Int) {
        progressAnimJob?.cancel()

        val oldProgress = binding.mineCarUnFull.progressBar.progress
        val diff = newProgress - oldProgress
        if (diff > 0) {
            val delayTime: Long = 16 * 2
            val duration = 1000  // animation duration in milliseconds

            // progress added per step
            val increment = diff.toFloat() / duration * delayTime
            val steps = diff / increment  // number of steps

            // Launched in MainScope rather than viewScope, so destroy does not stop it; only the
            // next call here does.
            progressAnimJob = MainScope().launchSafe {
                var i = 0
                while (i < steps) {
                    i++
                    binding.mineCarUnFull.progressBar.progress = (oldProgress + increment * i).toInt()
                    delay(delayTime)
                }
                // Sets the exact target after the stepped values, which were truncated to Int.
                binding.mineCarUnFull.progressBar.progress = newProgress
            }
        } else {
            binding.mineCarUnFull.progressBar.progress = newProgress
        }
    }

    private fun startMineralAnim() {
        // Loads the ore-drop SVGA asset and starts it from the block passed to init.
        binding.mineCarUnFull.svgaOreDrop.init("mining_game_ore_drop.svga") {
            startAnimation()
        }
    }

    private fun stopMineralAnim() {
        binding.mineCarUnFull.svgaOreDrop.stopAnimation()
    }

    private fun updateMineralAnim(bean: MiningGameInfoBean) {
        // 可领取时停止矿石掉落动画，否则播放
        if (bean.canClaim()) {
            stopMineralAnim()
        } else {
            startMineralAnim()
        }
    }

    /**
     * Cross-fades the two mineral images over 600 ms. mineralFadeOut takes resFadeOut and fades
     * out, while mineralFadeIn takes resFadeIn and fades in; a value of 0 clears an image instead
     * of loading one. Both run as children of scope and are awaited. Then mineralFadeOut is
     * emptied and made visible and opaque again, while mineralFadeIn keeps its image as the level
     * on screen.
     */
    private suspend fun updateMineralInOut(
        scope: CoroutineScope,
        @DrawableRes resFadeOut: Int = 0,
        @DrawableRes resFadeIn: Int = 0
    ) {
        // 两张矿石图同时播放动画，结束后复位
        val jobA = scope.async {
            val imageView = binding.mineCarUnFull.mineralFadeOut
            if (resFadeOut == 0) {
                imageView.setImageDrawable(null)
            } else {
                imageView.setImageResource(resFadeOut)
            }
            AnimationUtils2.fadeOutAwait(imageView, 600)
        }

        val jobB = scope.async {
            val imageView = binding.mineCarUnFull.mineralFadeIn
            if (resFadeIn == 0) {
                imageView.setImageDrawable(null)
            } else {
                imageView.setImageResource(resFadeIn)
            }
            AnimationUtils2.fadeInAwait(imageView, 600)
        }

        // Waits for both fades before clearing, so the outgoing image is not emptied mid-fade.
        jobA.await()
        jobB.await()

        binding.mineCarUnFull.mineralFadeOut.let {
            it.setImageDrawable(null)
            it.show()
            it.alpha = 1f
        }
    }

    /**
     * Maps progress to a fill level in steps of 20 and cross-fades from the image one level below
     * to this level's image. The bucket start is stored as a tag on mineralFadeIn, so a level's
     * fade runs once rather than on every update within that level. Example: jumping from 10 to 65
     * fades level 2 out and level 3 in, even though level 2 was never shown. Below 20, both images
     * are always cleared and the tag reset; the light animation plays only from 80 up.
     */
    private fun updateProgress(newProgress: Int) {
        showProgressAnim(newProgress)
        viewScope.launchSafe {
            if (newProgress < 20) {
                binding.mineCarUnFull.mineralFadeIn.let {
                    it.setTag(TAG_KEY_PROCESS, 0)
                    updateMineralInOut(scope = this, 0, 0)
                }
                binding.mineCarUnFull.svgaMineralLight.stopAnimation()
            } else if (newProgress < 40) {
                binding.mineCarUnFull.mineralFadeIn.let {
                    // getTag returns the boxed Int stored here, or null before any tag is set,
                    // which also differs from 20.
                    if (it.getTag(TAG_KEY_PROCESS) != 20) {
                        it.setTag(TAG_KEY_PROCESS, 20)
                        updateMineralInOut(scope = this, 0, R.drawable.mining_game_mineral_level_1)
                    }
                }
                binding.mineCarUnFull.svgaMineralLight.stopAnimation()
            } else if (newProgress < 60) {
                binding.mineCarUnFull.mineralFadeIn.let {
                    if (it.getTag(TAG_KEY_PROCESS) != 40) {
                        it.setTag(TAG_KEY_PROCESS, 40)
                        updateMineralInOut(
                            scope = this,
                            R.drawable.mining_game_mineral_level_1,
                            R.drawable.mining_game_mineral_level_2
                        )
                    }
                }
                binding.mineCarUnFull.svgaMineralLight.stopAnimation()
            } else if (newProgress < 80) {
                binding.mineCarUnFull.mineralFadeIn.let {
                    if (it.getTag(TAG_KEY_PROCESS) != 60) {
                        it.setTag(TAG_KEY_PROCESS, 60)
                        updateMineralInOut(
                            scope = this,
                            R.drawable.mining_game_mineral_level_2,
                            R.drawable.mining_game_mineral_level_3
                        )
                    }
                }
                binding.mineCarUnFull.svgaMineralLight.stopAnimation()
            } else if (newProgress < 100) {
                binding.mineCarUnFull.mineralFadeIn.let {
                    if (it.getTag(TAG_KEY_PROCESS) != 80) {
                        it.setTag(TAG_KEY_PROCESS, 80)
                        updateMineralInOut(
                            scope = this,
                            R.drawable.mining_game_mineral_level_3,
                            R.drawable.mining_game_mineral_level_4
                        )
                    }
                }
                // From 80 up, the light SVGA is loaded and started on every update, not only when
                // the bucket changes.
                binding.mineCarUnFull.svgaMineralLight.init("mining_game_mine_car_mineral_light.svga") {
                    startAnimation()
                }
            } else {
                // Covers 100 and above, so progress that reaches the cap ends here.
                binding.mineCarUnFull.mineralFadeIn.let {
                    if (it.getTag(TAG_KEY_PROCESS) != 100) {
                        it.setTag(TAG_KEY_PROCESS, 100)
                        updateMineralInOut(
                            scope = this,
                            R.drawable.mining_game_mineral_level_4,
                            R.drawable.mining_game_mineral_level_5
                        )
                    }
                }
                binding.mineCarUnFull.svgaMineralLight.init("mining_game_mine_car_mineral_light.svga") {
                    startAnimation()
                }
            }
        }
    }

    /**
     * Stops the pulse loop, the weak-guide loop and the viewScope work; viewScope cannot be reused
     * afterwards.
     */
    fun destroy() {
        stopClaimButtonAnim()
        guideAnimJob?.cancel()
        viewScope.cancel()
    }

    /**
     * Cancels the weak-guide loop and hides its hand and tips; the claim button pulse that
     * showWeakClaimGuide stopped is not restarted here.
     */
    fun dismissWeakGuide() {
        binding.mineCarFull.apply {
            guideAnimJob?.cancel()
            svgaHand.hide()
            tips.hide()
        }
    }

    /**
     * Performs the same reset as onClickClaim, without notifying onClickClaimListener.
     */
    fun onClickClaimBefore() {
        resetCarToUnFullInitState()
        dismissWeakGuide()
    }

    /**
     * Returns false for any level other than 1; otherwise the result is whether the CLAIM guide is
     * the current guide after this call.
     */
    fun showStrongGuide(bean: MiningGameInfoBean): Boolean {
        if (bean.miningData.currLevel == 1) {
            // Asks StrongGuideManager to show CLAIM only when it is not already current, so
            // repeated calls leave a shown guide alone.
            if (!StrongGuideManager.isCurrentGuide(StrongGuideManager.GuideType.CLAIM)) {
                StrongGuideManager.showGuide(
                    context,
                    binding.strongGuideClaim,
                    StrongGuideManager.GuideType.CLAIM
                ) {
                    // Tapping the guide claims like any other claim path, then records the click
                    // with the manager and analytics.
                    onClickClaim()
                    StrongGuideManager.rememberClickIfShown(StrongGuideManager.GuideType.CLAIM)

                    AnalyticsTracker2.trackGuideElement("mining_game_guide_claim")
                    AnalyticsTracker2.trackGuideClick("1-1")
                }

                // The hand and tips animations are attached only when CLAIM became current after
                // showGuide.
                if (StrongGuideManager.isCurrentGuide(StrongGuideManager.GuideType.CLAIM)) {
                    AnalyticsTracker2.trackScreen("mining_game_guide_claim")
                    AnalyticsTracker2.trackGuideClick("1")
                    StrongGuideManager.guideViewRef?.get()?.showHandAnim(
                        binding.mineCarFull.claimButton,
                        dp(-15),
                        dp(-15)
                    )
                    // The tips amount is a fixed 5 formatted as currency, not read from the bean.
                    val tipsText = MoneyUtil.formatWithCurrency(5L)
                    StrongGuideManager.guideViewRef?.get()?.showTipsAnim(
                        binding.mineCarFull.claimButton,
                        ResourceHelper.getString(R.string.mining_game_strong_guide_claim_tips),
                        tipsText
                    )
                }
            }

            return StrongGuideManager.isCurrentGuide(StrongGuideManager.GuideType.CLAIM)
        }
        return false
    }

    /**
     * Stops the claim button pulse and repeats the weak guide every 2 s while owner is at least
     * STARTED: each pass shows the hand and tips and restarts WeakGuideAnimator. The loop runs in
     * its own MainScope, so it ends only through guideAnimJob.cancel, through the next call here,
     * or when owner is destroyed.
     */
    fun showWeakClaimGuide(owner: LifecycleOwner) {
        binding.mineCarFull.apply {
            stopClaimButtonAnim()

            guideAnimJob?.cancel()
            guideAnimJob = MainScope().launchSafe {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // True while guideAnimJob is still null or active; a cancel ends the loop by
                    // throwing from delay.
                    while (guideAnimJob?.isActive != false) {
                        svgaHand.show()
                        tips.show()

                        WeakGuideAnimator.start(tips, claimButton, svgaHand)

                        delay(2_000)
                    }
                }
            }

            // Tapping the tips claims the same way as tapping the cart.
            tips.setOnNoDoubleClickListener {
                onClickClaim()
            }

            tips.text = SpanTextUtils.highlightMatch(
                context,
                ResourceHelper.getString(R.string.mining_game_weak_guide_claim_tips),
                ResourceHelper.getString(R.string.mining_game_weak_guide_claim_highlight)
            )
        }
    }

    /**
     * Pulses the full cart's claim button and its mineral count every 2 s (a 750 ms wait, the
     * pulse, then a 1250 ms wait) while owner is at least STARTED. The job lives in owner's
     * lifecycleScope, so it also ends when owner is destroyed. Any earlier pulse job is cancelled
     * first, so only one loop runs.
     */
    fun startClaimButtonAnim(owner: LifecycleOwner) {
        stopClaimButtonAnim()
        claimButtonAnimJob = owner.lifecycleScope.launchSafe {
            // 呼吸动画
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (claimButtonAnimJob?.isActive != false) {
                    delay(750)

                    ButtonAnimations.pulseButtonQuick(binding.mineCarFull.claimButton).start()

                    // The count gets an extra 1400/1000 = 1.4 argument to pulseButtonQuick, unlike
                    // the button.
                    ButtonAnimations.pulseButtonQuick(binding.mineCarFull.mineralCount.root, 1400f / 1000f).start()

                    delay(1250)
                }
            }
        }
    }

    fun stopClaimButtonAnim() {
        claimButtonAnimJob?.cancel()
    }

    /**
     * Shows remainSeconds through DateTimeUtils.formatClockHours; resetCarToUnFullInitState passes
     * 0.
     */
    fun updateCountDown(remainSeconds: Long) {
        binding.mineCarUnFull.countDown.text = DateTimeUtils.formatClockHours(remainSeconds)
    }

    /**
     * Switches to the full cart when bean.canClaim() is true, and to the collecting cart
     * otherwise. Both branches first cancel both swap jobs and all four claim-button animators, so
     * a quick change of state does not leave an earlier transition running, then swap layouts in
     * viewScope. The full branch also sets the cart click, the loaded amount and the light; the
     * collecting branch refreshes the countdown and progress and stops the full cart's light.
     */
    @SuppressLint("SetTextI18n")
    fun updateMineCar(bean: MiningGameInfoBean) {
        mBean = bean

        updateMineralAnim(bean)

        if (bean.canClaim()) {
            // 取消之前的任务
            carFullJob?.cancel()
            carUnFullJob?.cancel()

            // 取消正在执行的动画
            claimButtonAnim1?.cancel()
            claimButtonAnim2?.cancel()
            claimButtonAnim3?.cancel()
            claimButtonAnim4?.cancel()

            // 车已装满
            carFullJob = viewScope.launchSafe {
                // 先隐藏未满状态, 再显示满车状态
                if (binding.mineCarUnFull.claimButton.visibility == View.VISIBLE) {
                    claimButtonAnim1 = ViewAnimations.scaleOutAnimator(binding.mineCarUnFull.claimButton)
                }
                binding.mineCarUnFull.root.hide()

                binding.mineCarFull.root.show()
                if (binding.mineCarFull.claimButton.visibility == View.VISIBLE) {
                    binding.mineCarFull.claimButton.alpha = 1f
                } else {
                    claimButtonAnim2 = AnimationUtils2.fadeIn(binding.mineCarFull.claimButton)
                    // The button's alpha is set to 1 once the 200 ms fade-in animator has
                    // run.
                    delay(200)
                    binding.mineCarFull.claimButton.alpha = 1f
                }
            }

            binding.mineCarFull.apply {
                // 车满时 点击 claim
                miningMineCar.setOnNoDoubleClickListener {
                    onClickClaim()
                }

                // The full cart shows loadCap alone, without extraLoad, unlike the collecting
                // count in updateMineProcess.
                binding.mineCarFull.mineralCount.root.show()
                binding.mineCarFull.mineralCount.mineralCountAnim.setTextHeight(24F)
                binding.mineCarFull.mineralCount.mineralCountAnim.setNumberText(
                    NumberFormatter.formatWithSuffix(bean.miningData.loadCap)
                )

                svgaMineralLight.init("mining_game_mine_car_mineral_light.svga") {
                    startAnimation()
                }
            }
        } else {
            // 取消之前的任务
            carFullJob?.cancel()
            carUnFullJob?.cancel()

            // 取消正在执行的动画
            claimButtonAnim1?.cancel()
            claimButtonAnim2?.cancel()
            claimButtonAnim3?.cancel()
            claimButtonAnim4?.cancel()

            // 收矿中
            carUnFullJob = viewScope.launchSafe {
                if (binding.mineCarFull.claimButton.visibility == View.VISIBLE) {
                    claimButtonAnim3 = ViewAnimations.scaleOutAnimator(binding.mineCarFull.claimButton)
                }
                binding.mineCarFull.root.hide()
                binding.mineCarUnFull.root.show()

                if (binding.mineCarUnFull.claimButton.visibility == View.VISIBLE) {
                    binding.mineCarUnFull.claimButton.alpha = 1f
                } else {
                    // Waits 200 ms for the fade animator, then sets the button's alpha back to 1.
                    claimButtonAnim4 = AnimationUtils2.fadeOut(binding.mineCarUnFull.claimButton)
                    delay(200)
                    binding.mineCarUnFull.claimButton.alpha = 1f
                }
            }

            updateCountDown(bean.miningData.remainSeconds)
            // Passing the bean's own remainSeconds makes elapsed time 0, so the count starts at
            // loadCap; later calls with a smaller remainSeconds add mined ore.
            updateMineProcess(bean.miningData.remainSeconds, bean)

            binding.mineCarFull.svgaMineralLight.stopAnimation()
        }
    }

    /**
     * Estimates the cart load at remainSeconds from the bean: elapsed = bean.remainSeconds -
     * remainSeconds, and load = loadCap + miningRate * elapsed, capped at loadCapMax. The count
     * shows extraLoad plus the capped load, and progress is the capped load as a truncated
     * percentage of loadCapMax. Example: loadCap 300, miningRate 2, bean remainSeconds 600,
     * remainSeconds 500 and loadCapMax 1000 give 300 + 2*100 = 500 and progress 50. A null bean
     * changes nothing.
     */
    @SuppressLint("SetTextI18n")
    fun updateMineProcess(remainSeconds: Long, bean: MiningGameInfoBean?) {
        if (bean != null) {
            val miningCarCurrentNumber = bean.miningData.loadCap
            val miningCarCurrentNumber2 =
                miningCarCurrentNumber + (bean.miningData.miningRate * (bean.miningData.remainSeconds - remainSeconds))
            val loadCapMax = bean.miningData.loadCapMax
            val min = minOf(miningCarCurrentNumber2, loadCapMax)
            binding.mineCarUnFull.mineralCount.root.show()

            binding.mineCarUnFull.mineralCount.mineralCountAnim.setTextHeight(24F)
            binding.mineCarUnFull.mineralCount.mineralCountAnim.setNumberTextWithAnim(
                NumberFormatter.formatWithSuffix(bean.miningData.extraLoad + min)
            )

            Logger.log("TAG-micOn", "updateMineProcess: bean.miningData.extraLoad=${bean.miningData.extraLoad}")

            // extraLoad is left out of the progress, so progress can reach 100 while the count
            // shows more than loadCapMax.
            val progress = (min.toFloat() / loadCapMax * 100).toInt()
            updateProgress(progress)
        }
    }

    companion object {
        const val IS_JUST_UPGRADE = "is_just_upgrade" //矿车升级表示

        /**
         * View-tag key on mineralFadeIn that stores the last progress bucket (0, 20, … 100)
         * handled by updateProgress.
         */
        internal val TAG_KEY_PROCESS = R.id.mine_car_tag_process
    }
}
