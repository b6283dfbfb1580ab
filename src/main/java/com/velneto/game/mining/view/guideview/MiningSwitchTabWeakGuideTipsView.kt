/*
 * Places a speech-bubble tip and its icon above a guide step's anchor view, inside the step's
 * container, and bounces it every two seconds. show adds this full-size layer to the container.
 * Then, in a post on the anchor, it sets the step text, positions the bubble through relocation,
 * starts the animation and makes the layer visible. dismiss hides and detaches the layer, stops
 * the animation and calls the callback. isShowing only reflects visibility.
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
import app.gift3.ViewLocationHelper
import app.gift3.locationToRelative
import app.guide.GuideStep
import app.navigation2.NavigationManager
import app.popup.PopupController
import app.utils.sound.HintAnimations
import com.cydanix.ViewUtils
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.game.mining.databinding.ViewMiningGameStealPlaymateTipsBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay

/**
 * 切换tab气泡提示
 * */
class MiningSwitchTabWeakGuideTipsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), PopupController {
    private val binding = ViewMiningGameStealPlaymateTipsBinding.inflate(LayoutInflater.from(context),this)
    private var tipsAnimator: AnimatorSet? = null
    private var tipsAnimJob : Job? = null
    private var onDismiss:(()->Unit)? = null
    override var info:GuideStep?= null
    private fun relocation(currentContainer:ViewGroup, targetView:View){
        val tipsRect = ViewLocationHelper.getViewLocation(binding.tipsStealPlaymate)
        val targetRect = ViewLocationHelper.getViewLocation(targetView)
        // Centers the bubble horizontally on the target. For example, target x 100, target width
        // 80 and bubble width 60 give 100 + 40 − 30 = 110.
        tipsRect.x  = targetRect.x + (targetRect.width/2) - tipsRect.width/2
        // The bubble's bottom overlaps the target's top by 6dp. For example, target y 500, bubble
        // height 40 and 6dp as 18 px give 500 − 40 + 18 = 478.
        tipsRect.y  = targetRect.y - tipsRect.height + ViewUtils.dpToPx(6)
        // Both rectangles are measured in the same coordinate space, then locationToRelative
        // converts the result into container coordinates before it is applied as the view's x and
        // y.
        tipsRect.locationToRelative(currentContainer).also {
            binding.tipsStealPlaymate.x=it.x.toFloat()
            binding.tipsStealPlaymate.y=it.y.toFloat()
            // The icon sits 44dp to the left of and 33dp above the bubble's top-left corner.
            binding.tipsIcon.x = binding.tipsStealPlaymate.x - ViewUtils.dpToPx(44)
            binding.tipsIcon.y = binding.tipsStealPlaymate.y - ViewUtils.dpToPx(33)
        }
        showAnim()
    }

    private fun showAnim(){
        tipsAnimJob = MainScope().launchSafe {
            NavigationManager.getCurrentFragment()?.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The loop runs while the field is unset or its job is active. Cancelling it in
                // dismiss ends the loop at the delay.
                while (tipsAnimJob?.isActive != false) {
                    tipsAnimator = HintAnimations.bounceDown(binding.root).apply {
                        start()
                    }
                    delay(2000)
                }
            }
        }
    }

    /**
     * Returns false when no step, no condition or no condition function is set.
     */
    override suspend fun canShow(): Boolean = info?.showCondition?.canShowFun?.invoke() ?: false
    override fun dismiss() {
        ViewUtils.hideMicContainer(this)
        (parent as? ViewGroup)?.removeView(this)
        tipsAnimJob?.cancel()
        tipsAnimator?.cancel()
        onDismiss?.invoke()
    }

    override val isShowing: Boolean get() = visibility == View.VISIBLE

    override fun show(info: GuideStep, onDismiss: (() -> Unit)?) {
        this.onDismiss = onDismiss
        this.info = info
        ViewUtils.prepareMicContainer(this)
        // A null container leaves the layer unattached, and a null anchor means nothing is
        // positioned or shown.
        val container = info.targets.container.get() as ViewGroup?
        val anchorView = info.targets.anchor.get() as View?
        container?.addView(this, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT) )
        // Posting defers the text, positioning and showing to the anchor's message queue, so they
        // run after addView has returned.
        anchorView?.post {
            binding.tipsStealPlaymate.text = info.content.text
            // 此处定位
            relocation(this,anchorView)
            ViewUtils.showMicContainer(this)
        }
    }
}
