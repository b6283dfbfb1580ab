/*
 * Shows or hides a banner depending on whether the car is full. Showing it makes the banner
 * visible, starts a Lottie animation and starts a repeating pulse of its text that is tied to a
 * lifecycle owner. Dismissing it hides the banner and cancels the pulse. Each update also makes a
 * tap route to the mining game screen.
 */
package com.velneto.game.mining.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.utils.sound.ButtonAnimations
import anim.setLottieAnimation
import app.router2.Router
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.game.mining.R
import com.velneto.game.mining.databinding.ViewMiningGameNotifyForHomeBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class MiningGameNotifyViewForHome @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding: ViewMiningGameNotifyForHomeBinding =
        ViewMiningGameNotifyForHomeBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Holds the current pulse loop so that a later start or a dismiss can cancel it; it is null
     * until the first start.
     */
    private var scaleAnimJob: Job? = null

    fun startScaleAnim(coroutineScope: CoroutineScope, lifecycleOwner: LifecycleOwner) {
        // Cancelling first keeps repeated show calls from stacking several pulse loops on the same
        // text view.
        stopScaleAnim()
        scaleAnimJob = coroutineScope.launchSafe {
            // The inner block is cancelled when the owner falls below STARTED and relaunched when
            // it is started again, while the outer job lives on until it is cancelled.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Pulse the text every 1.1 s while the owner is at least started
                while (isActive) {
                    ButtonAnimations.pulseButtonSlow(
                        binding.text
                    ).start()
                    delay(1100)
                }
            }
        }
    }

    fun stopScaleAnim() {
        // The field is not cleared here; cancelling a job that is already finished or cancelled
        // has no effect.
        scaleAnimJob?.cancel()
    }

    fun dismiss() {
        binding.root.hide()
        stopScaleAnim()
    }

    fun show(lifecycleScope: LifecycleCoroutineScope, owner: LifecycleOwner) {
        binding.root.show()
        startScaleAnim(lifecycleScope, owner)
        setLottieAnimation(
            binding.redPackageLottieAnimationView,
            R.raw.red_package
        )
    }

    fun update(
        isCarFull: Boolean,
        lifecycleScope: LifecycleCoroutineScope,
        owner: LifecycleOwner,
    ) {
        if (isCarFull) {
            show(lifecycleScope, owner)
        } else {
            dismiss()
        }
        // Each update installs a new listener that replaces the previous one.
        setOnClickListener {
            Router.route("/open/game/mining")
                .navigate()
        }
    }
}
