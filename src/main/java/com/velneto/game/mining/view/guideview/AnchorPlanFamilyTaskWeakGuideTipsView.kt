/*
 * Shows a guide tip bubble over a container, pointing at an anchor view, and replays a hint
 * animation every two seconds. show attaches the view to the guide step's container and fills in
 * the text. Once the anchor's queued work has run, it positions the tip from the anchor's
 * on-screen location and starts the animation loop. The loop job doubles as the showing state:
 * isShowing is true only while that job has not completed. dismiss cancels the job, detaches the
 * view and then calls the stored callback.
 */
package com.velneto.game.mining.view.guideview

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.utils.sound.HintAnimations
import com.cydanix.dp
import com.cydanix.hide
import com.cydanix.invisible
import com.cydanix.show
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.game.mining.MiningStrings
import com.velneto.game.mining.databinding.ViewAnchorPlanFamilyTaskTipsBinding
import app.guide.GuideStep
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import app.locale2.LocaleManager
import app.gift3.ViewLocationHelper
import app.gift3.locationToRelative
import app.navigation2.NavigationManager
import app.popup.PopupController
import app.text.isNullish

class AnchorPlanFamilyTaskWeakGuideTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), PopupController {

    override var info: GuideStep? = null

    private var onDismiss: (() -> Unit)? = null

    private val MARGIN_END = dp(21)

    private var tipsAnimator: AnimatorSet? = null
    private var tipsAnimJob: Job? = null

    private val binding = ViewAnchorPlanFamilyTaskTipsBinding.inflate(LayoutInflater.from(context), this)

    private fun relocation(currentContainer: ViewGroup, anchor: View) {
        val tips = binding.tipsText
        val tipsLocation = ViewLocationHelper.getViewLocation(tips)
        val anchorLocation = ViewLocationHelper.getViewLocation(anchor)

        // Outside the RTL branch, the tip's right edge sits MARGIN_END past the anchor's centre.
        // An anchor at x 100 with width 40 (centre 120), a tip of width 200 and a 30 px margin
        // give x = -50. The RTL branch instead starts the tip's left edge MARGIN_END before the
        // centre.
        val x = if (isRtl()) anchorLocation.x + anchorLocation.width / 2 - MARGIN_END else {
            anchorLocation.x + anchorLocation.width / 2 - tipsLocation.width + MARGIN_END
        }

        // The tip's bottom edge ends 6 dp below the anchor's top, so the bubble overlaps the
        // anchor slightly.
        val y = anchorLocation.y - tipsLocation.height + dp(6)


        tipsLocation.x = x
        tipsLocation.y = y
        val loc = tipsLocation.locationToRelative(currentContainer)
        tips.setX(loc.x.toFloat())
        tips.setY(loc.y.toFloat())
        showAnim()
    }

    private fun showAnim() {
        // Cancelling the old job and animator first keeps a single loop running when relocation
        // repeats.
        tipsAnimJob?.cancel()
        tipsAnimator?.cancel()
        binding.root.setX(0f)
        binding.root.setY(0f)
        tipsAnimJob = MainScope().launchSafe {
            // With no current fragment, the job ends at once and isShowing turns false. Otherwise
            // the block pauses below STARTED and restarts when the fragment is started again.
            NavigationManager.getCurrentFragment()?.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Replay the hint animation every 2 seconds while the job is active
                while (tipsAnimJob?.isActive != false) {
                    tipsAnimator =
                        HintAnimations.bounceDown(binding.root).apply {
                            start()
                        }
                    delay(2000)
                }
            }
        }
    }

    override suspend fun canShow(): Boolean {
        val info = info ?: return false
        // False when there is no step, no condition or no check function; otherwise the check's
        // result.
        return info.showCondition?.canShowFun?.invoke() ?: return false
    }

    override fun dismiss() {
        hide()
        (parent as? ViewGroup)?.removeView(this)
        tipsAnimJob?.cancel()
        tipsAnimator?.cancel()
        binding.root.setX(0f)
        binding.root.setY(0f)
        onDismiss?.invoke()
    }

    override val isShowing: Boolean get() {
        return tipsAnimJob?.isCompleted == false
    }

    override fun show(info: GuideStep, onDismiss: (() -> Unit)?) {
        this.onDismiss = onDismiss
        this.info = info
        // The new step and callback are stored even when the view is already showing, so a repeat
        // call only swaps what dismiss will call.
        if (isShowing) return
        invisible()
        val (container, anchor) = info.targets.container.get() to info.targets.anchor.get()
        binding.tipsText.text = info.content.text.run {
            if (isNullish()) LocaleManager.getString2(MiningStrings.anchorPlanTipsDefault) else this
        }

        if (parent == null && container != null) {
            container.addView(
                this, ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }

        // If the anchor is gone, the view stays invisible and no animation starts.
        anchor?.post {
            relocation(this, anchor)
            show()
        }
    }
}
