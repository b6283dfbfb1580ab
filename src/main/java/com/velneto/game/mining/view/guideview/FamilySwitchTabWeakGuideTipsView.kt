/*
 * Shows a family-tab guide popup: a tip bubble with a pointing hand, placed just above an anchor
 * view and bounced every two seconds. show attaches the view to the step's container if needed,
 * then waits for the anchor's next layout pass to position the tip and start the bounce loop.
 * isShowing tracks that loop's coroutine job. dismiss undoes all of it: it detaches the view,
 * cancels the job and the current animator, and resets the root offsets.
 */
package com.velneto.game.mining.view.guideview

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.gift3.ViewLocationHelper
import app.gift3.locationToRelative
import app.guide.GuideStep
import app.popup.PopupController
import app.utils.sound.HintAnimations
import com.cydanix.ViewUtils
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.game.mining.databinding.ViewMiningFamilyTipsBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay

class FamilySwitchTabWeakGuideTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), PopupController {

    private var tipsAnimator: AnimatorSet? = null
    /**
     * The bounce loop runs in this job; tipsAnimator holds only the latest animator it started.
     */
    private var tipsAnimJob: Job? = null
    override var info: GuideStep? = null
    private var onDismiss: (() -> Unit)? = null
    /**
     * False when no job exists or once it has completed or been cancelled, so a view whose anchor
     * was null never counts as showing.
     */
    override val isShowing: Boolean
        get() = tipsAnimJob?.isCompleted == false

    override fun dismiss() {
        ViewUtils.hideMicContainer(this)
        (parent as? ViewGroup)?.removeView(this)
        tipsAnimJob?.cancel()
        tipsAnimator?.cancel()
        // Resets the offsets bounceDown may have left on the root, so the next showing starts from
        // rest.
        binding.root.x = 0f
        binding.root.y = 0f
        onDismiss?.invoke()
    }

    override suspend fun canShow(): Boolean {
        // Returns false instead of throwing when info or any part of the condition chain is null.
        return info?.showCondition?.canShowFun?.invoke() ?: false
    }

    private var binding = ViewMiningFamilyTipsBinding.inflate(LayoutInflater.from(context), this)

    override fun show(info: GuideStep, onDismiss: (() -> Unit)?) {
        this.onDismiss = onDismiss
        this.info = info
        if (isShowing) return
        ViewUtils.prepareMicContainer(this)
        // Both targets are read through get() and may be null; without a container the view is
        // only added if it already has a parent elsewhere.
        val container: ViewGroup? = info.targets.container.get()
        val anchor = info.targets.anchor.get()
        if (parent == null && container != null)
            container.addView(this, ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        if (anchor != null) {
            // Posting waits for the anchor's layout, so its location and width are measured before
            // the tip is placed.
            anchor.post {
                relocation(this, anchor)
                ViewUtils.showMicContainer(this)
            }
        }

    }

    private val MARGIN_END = ViewUtils.dp(18)

    private fun relocation(
        currentContainer: ViewGroup,
        anchor: View
    ) {
        binding.tipsStealPlaymate.let { targetView ->
            // 水平方向以锚点中点为基准，按 MARGIN_END 偏移
            val stealLocation = ViewLocationHelper.getViewLocation(targetView)
            val anchorLocation = ViewLocationHelper.getViewLocation(anchor)
            // Worked example at 1x density: an anchor at x 300 with width 80 and a tip 200 wide
            // gives 300 + 40 - 200 + 18 = 158 in LTR, so the tip's right edge sits 18 past the
            // anchor's centre. In RTL it gives 340 - 18 = 322, so the left edge sits 18 before it.
            val showX = if (isRtl)
                anchorLocation.x + anchorLocation.width / 2 - MARGIN_END
            else
                anchorLocation.x + anchorLocation.width / 2 - stealLocation.width + MARGIN_END
            // 目标视图底边比锚点顶边低 6dp
            val showY = anchorLocation.y + ViewUtils.dp(6) - stealLocation.height
            stealLocation.x = showX
            stealLocation.y = showY
            // The computed point is converted against currentContainer before being assigned,
            // since x and y are relative to the parent.
            val relativeTarget = stealLocation.locationToRelative(currentContainer)
            targetView.x = relativeTarget.x.toFloat()
            targetView.y = relativeTarget.y.toFloat()

            //显示在手上指示
            binding.tipsImage.let {
                // The hand sits 33dp above the tip, 50dp left of its right edge in RTL or 50dp
                // left of its left edge in LTR.
                if (isRtl) {
                    it.x = targetView.x + targetView.width - ViewUtils.dp(50)
                    it.y = targetView.y - ViewUtils.dp(33)
                } else {
                    it.x = targetView.x - ViewUtils.dp(50)
                    it.y = targetView.y - ViewUtils.dp(33)
                }
            }
            showAnim()
        }
    }

    private fun showAnim() {
        // Cancels any previous loop and resets the offsets, so repeated relocations never leave
        // two loops bouncing the same root.
        tipsAnimJob?.cancel()
        tipsAnimator?.cancel()
        binding.root.x = 0f
        binding.root.y = 0f
        tipsAnimJob = MainScope().launchSafe {
            // delay is a cancellation point, so cancelling tipsAnimJob ends the loop within one
            // 2000 ms cycle.
            while (tipsAnimJob?.isActive != false) {
                val animator = HintAnimations.bounceDown(binding.root)
                animator.start()
                tipsAnimator = animator
                delay(2000)
            }
        }
    }
}
