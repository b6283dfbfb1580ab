/*
 * Shows a weak-guide popup that formats the current mining live add rate into its bound text and
 * plays a bounce animation on itself every 2 seconds. The animation loop runs only while the
 * current fragment is at least STARTED. `show` stores the step and dismiss callback, then starts
 * the loop unless its job is still running. `dismiss` cancels the job and the latest animator,
 * then runs the stored callback. `isShowing` is derived only from that job's state.
 */
package com.velneto.game.mining.view.guideview

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.guide.GuideStep
import app.navigation2.NavigationManager
import app.popup.PopupController
import app.utils.sound.HintAnimations
import app.locale2.LocaleManager
import com.cydanix.ViewUtils
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.game.mining.MiningStrings
import com.velneto.game.mining.databinding.ViewFarmOnMicTipsBinding
import guide.MiningGameRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class OnMicWeakGuideTipsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), PopupController {

    val binding =
        ViewFarmOnMicTipsBinding.inflate(LayoutInflater.from(context), this)

    private var tipsAnimator: AnimatorSet? = null

    private var tipsAnimJob: Job? = null

    private var onDismiss: (() -> Unit)? = null

    override var info: GuideStep? = null

    override suspend fun canShow(): Boolean {
        // Throws if called before `show` has set `info`.
        return info!!.showCondition.canShowFun()
    }

    override fun dismiss() {
        dismissWeakGuide()
        onDismiss?.invoke()
    }

    override val isShowing: Boolean get() {
        // True only while a job exists and has not completed, so a cancelled or finished loop
        // counts as not showing.
        return tipsAnimJob != null && !tipsAnimJob!!.isCompleted
    }

    override fun show(event: GuideStep, onDismiss: (() -> Unit)?) {
        this.onDismiss = onDismiss
        info = event
        // The step and callback are replaced even when already showing, so a later dismiss runs
        // the newest callback.
        if (isShowing) return
        // Each start uses a new MainScope, and only the launched job is cancelled later.
        showWeakGuide(MainScope())
    }

    private fun dismissWeakGuide() {
        tipsAnimJob?.cancel()
        tipsAnimator?.cancel()
        ViewUtils.MicContainerViewHider(this)
    }

    private fun showWeakGuide(scope: CoroutineScope): Boolean {
        if (tipsAnimJob?.isActive == true) return true
        ViewUtils.MicContainerViewUtils(this)
        binding.b.text = LocaleManager.getFormattedString(
            MiningStrings.g,
            MiningGameRepository.currentMiningInfo.miningData.liveAddRate.toString()
        )
        // With no current fragment the block finishes at once, the job completes and `isShowing`
        // turns false.
        tipsAnimJob = scope.launchSafe {
            // Replays the tips animation every 2 seconds while the current fragment is started
            NavigationManager.getCurrentFragment()?.repeatOnLifecycle(Lifecycle.State.STARTED){
                while (isActive) {
                    val animator = HintAnimations.bounceDown(this@OnMicWeakGuideTipsView)
                    animator.start()
                    // Only the most recently started animator is kept, so `dismiss` cancels just
                    // that one.
                    tipsAnimator = animator
                    delay(timeMillis = 2000L)
                }
            }
        }
        return true
    }
}
