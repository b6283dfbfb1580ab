/*
 * Plays a one-shot red envelope reward animation that flashes a light, pops the envelope in,
 * shakes it and flies it, shrinking, onto a target view. flyRedPackageTo refuses to start while a
 * run is in progress, resets the envelope and writes the formatted amount into it. It then
 * suspends in playAnim until the whole animator timeline ends. The timeline's end listener hides
 * the envelope again, releases the waiting caller and clears the busy flag.
 */
package com.velneto.game.mining.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.MoneyUtil
import com.cydanix.ViewUtils as UiUtils
import com.velneto.game.mining.bean.MiningGameInfoBean
import com.velneto.game.mining.databinding.ViewMiningGameAnimFlyRedPackageBinding
import kotlinx.coroutines.CompletableDeferred
import app.gift3.ViewLocationHelper
import app.gift3.ViewLocationHelper.ViewLocationData

class MiningGameFlyAnimRedPackageFullScreenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyle, defStyleRes) {

    private val binding =
        ViewMiningGameAnimFlyRedPackageBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Set at the start of flyRedPackageTo and cleared only by the timeline's end listener.
     */
    private var isAnimPlaying = false

    init {
        // Lets the envelope draw outside this layout's bounds while it jumps and flies toward the
        // target.
        clipChildren = false
    }

    private suspend fun playAnim(endViewData: ViewLocationData) {
        val endViewRelLocationData = ViewLocationHelper.toRelativeLocation(this, endViewData)
        val animFinishDeferred = CompletableDeferred<Unit>()

        val lightAnimatorSet = binding.lightView.run {
            val objectAnimator1 = ObjectAnimator.ofFloat(this, "scaleX", 1F, 0.3F)
            val objectAnimator2 = ObjectAnimator.ofFloat(this, "scaleY", 1F, 0.3F)
            val objectAnimator3 = ObjectAnimator.ofFloat(this, "alpha", 0F, 1F, 0F)
            AnimatorSet().apply {
                duration = 500
                playTogether(objectAnimator1, objectAnimator2, objectAnimator3)
            }
        }

        val scaleXAnimator = ObjectAnimator.ofFloat(binding.redPackageView, "scaleX", 1.0f, 0.5F)
        val scaleYAnimator = ObjectAnimator.ofFloat(binding.redPackageView, "scaleY", 1.0f, 0.5F)
        // Hidden up front because the fade-in animator below only starts 250 ms into the timeline
        // and does not apply its start value before then.
        binding.redPackageView.alpha = 0F
        val alphaAnimator = ObjectAnimator.ofFloat(binding.redPackageView, "alpha", 0.0f, 1.0f)
        val openRedEnvelopeAnimatorSet = AnimatorSet().apply {
            duration = 250
            playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator)
        }


        val rotationAnimator = ObjectAnimator.ofFloat(binding.redPackageView, "rotation", 0F, -30F)

        rotationAnimator.duration = 400

        // Sets the jump height and drop-back: the envelope rises 100 dp in 200 ms, then settles 20
        // dp lower, ending 80 dp above where it started.
        val distance = UiUtils.dpToPx(100).toFloat()
        val shakeDis = UiUtils.dpToPx(20).toFloat()
        // Tilt while jumping up and dropping back slightly
        val shakeAnimatorSet = binding.redPackageView.let { redEnvelope ->
            val keyframeAnimationJump: ObjectAnimator =
                ObjectAnimator.ofFloat(redEnvelope, "translationY", 0f, -distance)
            keyframeAnimationJump.duration = 400 / 2
            val keyframeAnimationDrop: ObjectAnimator =
                ObjectAnimator.ofFloat(redEnvelope, "translationY", -distance, -distance + shakeDis)
            keyframeAnimationDrop.duration = 400 / 2

            AnimatorSet()
                .apply {
                    playTogether(rotationAnimator, AnimatorSet().apply {
                        playSequentially(keyframeAnimationJump, keyframeAnimationDrop)
                    })
                }
        }

        // Ends with the envelope's center over the target's center. For a 200 px envelope and a 40
        // px target at x 300, X ends at 220, so the center lands at 320. The scale-down keeps that
        // center because the pivot stays at its default.
        val translationX = ObjectAnimator.ofFloat(
            binding.redPackageView,
            View.X,
            binding.redPackageView.x,
            endViewRelLocationData.x.toFloat() - (binding.redPackageView.width - endViewRelLocationData.width) / 2
        ).apply {
            duration = 600
        }
        // Starts from where the shake left the envelope. y is read here, while translationY is
        // still 0 after the reset, so adding shakeDis minus distance gives the post-shake height
        // and avoids a jump at 900 ms.
        val translationY = ObjectAnimator.ofFloat(
            binding.redPackageView,
            View.Y,
            binding.redPackageView.y + (shakeDis - distance),
            endViewRelLocationData.y.toFloat() - (binding.redPackageView.height - endViewRelLocationData.height) / 2
        ).apply {
            duration = 600
        }

        val scaleXAnimatorFly = ObjectAnimator.ofFloat(
            binding.redPackageView,
            View.SCALE_X,
            0.5f, 0.1F
        ).apply {
            duration = 600
        }
        val scaleYAnimatorFly = ObjectAnimator.ofFloat(
            binding.redPackageView,
            View.SCALE_Y, 0.5f, 0.1F
        ).apply {
            duration = 600
        }

        val flyAnimator = AnimatorSet().apply {
            playTogether(
                translationX,
                translationY,
                scaleXAnimatorFly,
                scaleYAnimatorFly,
            )
        }

        // Offsets from the start of the timeline: light runs 0 to 500 ms, pop-in 250 to 500, shake
        // 500 to 900 and flight 900 to 1500. Each phase begins as the previous one finishes,
        // except the light, which overlaps the pop-in.
        AnimatorSet().apply {
            play(lightAnimatorSet)
            play(openRedEnvelopeAnimatorSet).after(250)
            play(shakeAnimatorSet).after(500)
            play(flyAnimator).after(900)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    resetAnimData()
                    // Resumes the await below, so flyRedPackageTo returns only after the envelope
                    // has landed and been hidden again.
                    animFinishDeferred.complete(Unit)
                    isAnimPlaying = false
                }
            })
        }.start()
        animFinishDeferred.await()
    }

    /**
     * Returns the envelope to rest with zero alpha and zero scale, so it stays invisible between
     * plays. Each animator above supplies explicit start values, so these zeros never leak into a
     * run.
     */
    private fun resetAnimData() {
        binding.redPackageView.also { redEnvelope ->
            redEnvelope.alpha = 0F
            redEnvelope.rotation = 0f
            redEnvelope.translationX = 0f
            redEnvelope.translationY = 0f
            redEnvelope.scaleX = 0f
            redEnvelope.scaleY = 0f
        }

    }

    private fun updateView(redPacketPoint: Long) {
        val moneyStr = MoneyUtil.formatAmount(redPacketPoint)
        MoneyUtil.showCurrencyIcon(binding.dollarIcon)
        binding.amountNumberView.numberText = moneyStr
        binding.amountNumberView.setTextHeight(50f)
        MoneyUtil.showCurrencyIcon(binding.dollarIcon)
    }


    suspend fun flyRedPackageTo(redPacketPoint: Long, endViewData: ViewLocationData) {
        // A call made while a run is in progress returns at once without animating or waiting, so
        // the amount it carried is never shown.
        if (isAnimPlaying) return
        isAnimPlaying = true
        resetAnimData()
        updateView(redPacketPoint)
        playAnim(endViewData)
    }

}
