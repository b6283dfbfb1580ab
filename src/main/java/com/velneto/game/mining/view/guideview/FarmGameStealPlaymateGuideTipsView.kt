/*
 * Displays a steal-playmate guide tip and bounces it every 2 seconds while the current fragment is
 * started. The view is made visible before the loop launches in a fresh MainScope, and the
 * launched job is the only handle later used to stop it. isShowing stays true until that job
 * completes. dismiss cancels the loop, hides the view and then calls whichever callback the latest
 * show supplied.
 */
package com.velneto.game.mining.view.guideview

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
import com.cydanix.gone
import com.cydanix.visible
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.game.mining.databinding.ViewFarmStealPlaymateTipsBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class FarmGameStealPlaymateGuideTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), PopupController {

    override var info: GuideStep? = null
    private var onDismiss: (() -> Unit)? = null

    private var redPacketAnimJob: Job? = null

    val binding: ViewFarmStealPlaymateTipsBinding = ViewFarmStealPlaymateTipsBinding.inflate(LayoutInflater.from(context), this)

    private fun showRedPacketNavigation(scope: CoroutineScope) {
        // Repeated show calls while the job is active do not stack extra animation loops.
        if (redPacketAnimJob?.isActive == true) return

        visible()

        redPacketAnimJob = scope.launchSafe {
            // Returning here leaves the view visible but completes the job, so isShowing reads
            // false.
            val currentFragment = NavigationManager.getCurrentFragment() ?: return@launchSafe
            // Repeat the bounce hint every 2 seconds while the current page is started
            currentFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (isActive) {
                    HintAnimations.bounceDown(this@FarmGameStealPlaymateGuideTipsView).start()
                    // Each pass starts one bounce, then suspends 2000 ms. Cancellation of the
                    // lifecycle-bound scope interrupts this delay and ends the loop.
                    delay(2000)
                }
            }
        }
    }

    private fun dismissRedPacketNavigation() {
        redPacketAnimJob?.cancel()
        gone()
    }

    override val isShowing: Boolean get() = redPacketAnimJob?.isCompleted?.not() ?: false

    override fun show(event: GuideStep, onDismiss: (() -> Unit)?) {
        this.onDismiss = onDismiss
        info = event

        // Returning here still keeps the updated step and callback for the running tip.
        if (isShowing) return

        val scope = MainScope()
        showRedPacketNavigation(scope)
    }

    override suspend fun canShow(): Boolean {
        // Delegates to the stored step's show condition. It throws if show has not yet set info.
        return info!!.showCondition.canShowFun()
    }

    override fun dismiss() {
        // The callback is not cleared, so a second dismiss invokes it again.
        dismissRedPacketNavigation()
        onDismiss?.invoke()
    }
}
