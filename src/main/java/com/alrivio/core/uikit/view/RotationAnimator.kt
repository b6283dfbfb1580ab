/*
 * Spins a view continuously by setting its rotation from a linear, endlessly repeating 0–360
 * animator plus a saved base angle. start creates the animator on first use and does nothing while
 * already running. stop either snaps the view back to zero or keeps the current angle so the next
 * start continues from it. release drops the animator and the view.
 */
package com.alrivio.core.uikit.view

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class RotationAnimator(mAnimatedView: View?): ValueAnimator.AnimatorUpdateListener {

    var running = false
    var baseRotation = 0
    var currentRotation = 0
    /**
     * Time in milliseconds for one full turn; it is read only when the animator is created, so a
     * later change applies only to a newly created animator.
     */
    var duration: Long = 18000
    var animatedView: View? = mAnimatedView
    var animator: ValueAnimator? = null

    fun createAnimator() {
        animator = ValueAnimator.ofInt(0, 360)
        animator?.setInterpolator(LinearInterpolator())
        animator?.setDuration(duration)
        animator?.setRepeatCount(ValueAnimator.INFINITE)
        animator?.addUpdateListener(this)
    }

    fun release() {
        val anim = animator
        if (anim != null) {
            anim.cancel()
            anim.removeAllUpdateListeners()
        }
        animator = null
        animatedView = null
        running = false
    }

    fun resetOffsets() {
        baseRotation = 0
        currentRotation = baseRotation
    }

    fun start() {
        if (running) {
            return
        }
        if (animator == null) {
            createAnimator()
        }
        animator?.start()
        running = true
    }

    fun stop(resetRotation: Boolean) {
        val anim = animator
        val view = animatedView
        if (anim != null && view != null) {
            if (running) {
                anim.cancel()
                if (resetRotation) {
                    view.rotation = 0f
                    resetOffsets()
                } else {
                    // The restarted animator begins again at 0 and adds this base, so stopping at
                    // 100 and restarting gives 100, 101, … instead of a jump to 0.
                    baseRotation = currentRotation
                    view.rotation = currentRotation.toFloat()
                }
                running = false
            }
        }
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (!running) return

        val degree = animation.animatedValue as Int
        currentRotation = degree + baseRotation
        animatedView?.rotation = currentRotation.toFloat()
    }
}
